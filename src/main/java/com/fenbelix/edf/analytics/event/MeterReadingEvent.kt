/*
 * Builds a "meterReading" analytics event carrying the reading status, type, fuel and an optional
 * message as parameters.
 */
package com.fenbelix.edf.analytics.event

class MeterReadingEvent(
    private val readingStatus: String,
    private val readingType: String,
    private val readingFuel: String,
    private val readingMsg: String?
)
    : AnalyticsEvent("meterReading") {

    /**
     * A null readingMsg is kept as a null map value, not dropped from the map.
     */
    override fun getParameters(): Map<String, String?> {
        return mapOf(
            "readingStatus" to readingStatus,
            "readingType" to readingType,
            "readingFuel" to readingFuel,
            "readingMsg" to readingMsg
        )
    }
}
