/*
 * Lists the three states for the push notification button after a low balance alert result.
 */
package com.fenbelix.edf.h.fuelstatus

enum class PushButtonVisibility {
    SHOW_WITH_ENABLE,
    SHOW_WITH_MANAGE,
    HIDE
}
