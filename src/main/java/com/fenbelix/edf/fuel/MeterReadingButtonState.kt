/*
 * Meter-reading button states, each pairing a title string resource with an enabled flag.
 */
package com.fenbelix.edf.fuel

import com.edf.mobile.R

enum class MeterReadingButtonState(val titleRes: Int, val enabled: Boolean) {
    DUE(R.string.meter_reading_details_button_text_due, true),
    SUBMIT_FOR_INFORMATION(R.string.meter_reading_details_button_submit_for_info, true),
    ENTER_OPENING_READING(R.string.meter_reading_details_submit_opening_button, true),
    /**
     * Disabled variant of ENTER_OPENING_READING; it and UP_TO_DATE are the only disabled states.
     */
    ENTER_OPENING_READING_DISABLED(
        R.string.meter_reading_details_button_not_ready_opening,
        false
    ),
    UP_TO_DATE(R.string.meter_reading_details_button_text_up, false),
    ENTER_FINAL_READ(R.string.meter_reading_details_button_closing, true);
}
