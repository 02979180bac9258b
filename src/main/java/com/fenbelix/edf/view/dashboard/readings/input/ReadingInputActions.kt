/*
 * View events for meter entry: key presses, deletions and text changes feed streams, and a
 * submitted reading moves the rate index on.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import com.fenbelix.edf.viewmodel.FormInputs

interface ReadingInputActions : FormInputs {
    fun onEditStarted()
    fun onContractSelected(contractId: String, rateIndex: Int)
    fun onMeterTextChanged(meterText: CharArray)
    fun onKeyPressed(keyNumber: String)
    fun onMeterReadingEntered(meterReadingText: String)
    fun onDeletePressed()
}
