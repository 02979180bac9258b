/*
 * Builds the "menuClick" event from the menu type and the item chosen, sent as two parameters.
 */
package com.fenbelix.edf.analytics.event

class MenuClickEvent(
    private val menuType: String,
    private val menuItem: String
) : AnalyticsEvent(name = "menuClick") {

    override fun getParameters(): Map<String, String> =
        mapOf(
            "menuType" to menuType,
            "menuItem" to menuItem
        )
}
