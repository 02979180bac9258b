/*
 * Three navigation targets, held as plain constants that carry no data.
 */
package com.fenbelix.edf.h.c0.payghub

enum class PaygDestination {
    DASHBOARD,
    HOME_UPDATE_AUTO_TOPUP_CARD,
    HOME_TOPUP
}
