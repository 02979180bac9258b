/*
 * Screens that can open auto top-up; the presenter branches on this value when not editing.
 */
package com.fenbelix.edf.autotopup

enum class AutoTopUpSource {
    AUTO_TOPUP_FRAGMENT,
    MANAGE_FUEL_FRAGMENT,
    HOME_FRAGMENT,
    TURN_OFF_LBA_CONFIRMATION_FRAGMENT
}
