/*
 * Declares the streams the low balance alert result view reads: title and animation resource ids,
 * primary and push button state, the raw response and a retry prompt.
 */
package com.fenbelix.edf.h.fuelstatus

import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface LowBalanceAlertOutputs : FormOutputs {
    fun observePrimaryButtonVisible(): Observable<Boolean>
    fun observePushButtonVisibility(): Observable<PushButtonVisibility>
    fun observeResponses(): Observable<SetLowBalanceAlertResponseUi>
    fun observePleaseTryAgain(): Observable<Unit>
    fun observeTitle(): Observable<Int>
    fun observeAnimation(): Observable<Int>
}
