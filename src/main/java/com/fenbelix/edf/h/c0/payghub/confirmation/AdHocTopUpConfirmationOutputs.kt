/*
 * Declares the streams a view subscribes to from the confirmation view model: pending or
 * successful outcome, navigation target, OK presses and the rows to display.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.adhoc.model.PaygConfirmationScreenDataModel

import io.reactivex.Observable

import java.util.ArrayList

interface AdHocTopUpConfirmationOutputs : FormOutputs {
    fun observeFuelsTopUpPending(): Observable<Unit>
    fun navigate(): Observable<PaygItemState>
    fun observeOkButtonClicked(): Observable<Unit>
    fun observeTopUpSuccessful(): Observable<Unit>
    fun observeRecyclerView(): Observable<ArrayList<PaygConfirmationScreenDataModel>>
}
