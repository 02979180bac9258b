/*
 * Builds the "selectPremises" event from three counts, each sent as a string.
 */
package com.fenbelix.edf.analytics.event

class SelectPremisesEvent(
    private val totalPremises: Int,
    private val selectedPremises: Int,
    private val previousPremises: Int = -1
) : AnalyticsEvent(name = "selectPremises") {

    /**
     * When no previous count is passed, the default gives "-1"; for example, 5 and 2 send "5", "2"
     * and "-1".
     */
    override fun getParameters(): Map<String, String> =
        mapOf(
            "totalPremises" to totalPremises.toString(),
            "selectedPremises" to selectedPremises.toString(),
            "previousPremises" to previousPremises.toString()
        )
}
