/*
 * Lists the outputs the view subscribes to during meter entry. In MeterInputViewModel each one is
 * delivered on the UI scheduler.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import io.reactivex.Observable

interface ReadingInputStreams : FormOutputs {
    fun cameraButtonEnabledStream(): Observable<Boolean>
    fun contractToInputStream(): Observable<Contract>
    fun showSafetyDialogStream(): Observable<Unit>
    fun populateFilledDigitsStream(): Observable<String>
    fun showPhotoConfirmationStream(): Observable<Contract>

    fun nextButtonEnabledStream(): Observable<Boolean>
    /**
     * Fires while further rates remain to be read.
     */
    fun nextRateInputStream(): Observable<NextReadData>
    fun numberInputStream(): Observable<Int>
    /**
     * Fires after the last rate, or right away when the contract has no rate details.
     */
    fun meterReadingConfirmationStream(): Observable<NextReadData>
    fun deleteNumberStream(): Observable<Unit>
    fun startPhotoFlowStream(): Observable<Contract>
}
