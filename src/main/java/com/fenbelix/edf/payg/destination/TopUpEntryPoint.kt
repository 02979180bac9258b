package com.fenbelix.edf.payg.destination

/**
 * Identifies where the user started a top-up, passed along with the chosen fuel type.
 */
enum class TopUpEntryPoint {
    LOW_BALANCE_ALERT_PUSH,
    HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD,
    HOME_FRAGMENT_TOPUP,
    PAYG_HUB,
    TURN_OFF_AUTO_TOPUP
}
