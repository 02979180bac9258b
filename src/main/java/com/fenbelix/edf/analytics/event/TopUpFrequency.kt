/*
 * Names two top-up frequencies, each paired with a lowercase string value.
 */
package com.fenbelix.edf.analytics.event

enum class TopUpFrequency(val value: String) {
    DAILY("daily"),
    TOP_UP("topup")
}
