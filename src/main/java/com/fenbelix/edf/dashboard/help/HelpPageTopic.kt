/*
 * Names three multipage help topics; fromKey returns the first topic whose key matches exactly, or
 * null when none does.
 */
package com.fenbelix.edf.dashboard.help

enum class HelpPageTopic(val key: String) {
    TopUpWithUtrn("multipage contextual help top up with utrn key"),
    HowToReconnectGas("multipage contextual help how to reconnect gas key"),
    HowToReconnectElectricity("multipage contextual help how to reconnect electricity key");

    companion object {
        fun fromKey(code: String) = values().firstOrNull { it.key == code }
    }
}
