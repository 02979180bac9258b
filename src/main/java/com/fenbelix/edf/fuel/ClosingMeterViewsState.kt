/*
 * Lists the three display states for the closing meter views.
 */
package com.fenbelix.edf.fuel

enum class ClosingMeterViewsState {
    SHOW_CLOSING_METER_TO_SUBMIT,
    SHOW_CLOSING_METER_SUBMITTED,
    HIDE
}
