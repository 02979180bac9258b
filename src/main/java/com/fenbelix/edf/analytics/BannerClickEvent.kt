/*
 * Builds a "bannerClick" analytics event that sends the banner's name and action as its two string
 * parameters.
 */
package com.fenbelix.edf.analytics

import com.fenbelix.edf.analytics.event.AnalyticsEvent

class BannerClickEvent(
    private val bannerName: String,
    private val bannerAction: String
) : AnalyticsEvent("bannerClick") {
    override fun getParameters(): Map<String, String> = mapOf(
        "bannerName" to bannerName,
        "bannerAction" to bannerAction
    )
}
