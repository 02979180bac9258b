/*
 * Declares the RxJava streams a destination screen subscribes to, on top of the shared
 * FormOutputs. They cover navigation, on, off and pending states for auto top-up and low balance
 * alerts, error signals, dialog messages and loading flags. Unit streams are bare signals with no
 * payload.
 */
package com.fenbelix.edf.payg.destination

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.topup.local.GetAutoTopUpOrLbaAccountLocal
import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.view.widget.IndicatorState
import com.fenbelix.edf.view.widget.ToggleState
import io.reactivex.Observable

interface DestinationViewModel: FormOutputs {
    /**
     * Emits one Destination per navigation request, and the subscriber picks the screen by
     * subclass.
     */
    fun navigate(): Observable<Destination>
    fun observeAutoTopUpViewOn(): Observable<GetAutoTopUpOrLbaAccountLocal>
    fun observeLbaViewOn(): Observable<String>
    fun observeAutoTopUpOff(): Observable<Unit>
    fun observeLbaViewOff(): Observable<Unit>
    fun observeLowBalanceError(): Observable<Unit>
    fun observeLowBalanceAlertDialog(): Observable<String>
    fun observeFuelView(): Observable<BalanceViewValues>
    fun observeAutoTopUpAndLbaError(): Observable<Unit>
    /**
     * Pending states use ToggleState for auto top-up but IndicatorState for low balance alerts, so
     * the two widgets are driven differently.
     */
    fun observeAutoTopUpPending(): Observable<ToggleState>
    fun observeLbaViewPending(): Observable<IndicatorState>
    /**
     * The Boolean is true while a turn-off request is loading and false once it ends.
     */
    fun observeTurnOffLbaLoading(): Observable<Boolean>
    fun observeTurnOffAutoTopUpLoading(): Observable<Boolean>
}
