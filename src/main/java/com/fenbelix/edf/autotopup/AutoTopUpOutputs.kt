/*
 * Declares the streams a view observes from the presenter: prefill data, button state,
 * threshold-and-amount text, visibility changes and navigation targets.
 */
package com.fenbelix.edf.autotopup

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.data.payg.AdhocAutoTopAmounts
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import io.reactivex.Observable

interface AutoTopUpOutputs : FormOutputs {
    val updatePreviousAddedData: Observable<AdhocAutoTopUp>
    val enableButtons: Observable<Boolean>
    val updateText: Observable<AdhocAutoTopAmounts>
    fun navigate(): Observable<Destination>
    val hideAddOtherFuelButton: Observable<Unit>
    val showOtherTextViews: Observable<AdhocAutoTopUp>
}
