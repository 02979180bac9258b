/*
 * Lists the screens and pushes a top-up flow can start from, passed along as entryPoint.
 */
package com.fenbelix.edf.payg.destination

enum class TopUpEntryPoint {
    LOW_BALANCE_ALERT_PUSH,
    HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD,
    HOME_FRAGMENT_TOPUP,
    PAYG_HUB,
    TURN_OFF_AUTO_TOPUP,
    LOW_BALANCE_ALERTS_FRAGMENT,
    AUTO_TOP_UP_FRAGMENT,
    MANAGE_FUEL_FRAGMENT,
    HOME_FRAGMENT_MANAGE_FUEL,
    HOME_FRAGMENT
}
