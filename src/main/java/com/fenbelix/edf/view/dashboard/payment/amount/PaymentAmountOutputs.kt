/*
 * Declares the streams the payment amount screen observes: navigation destinations, an outstanding
 * or zero account balance, the amount due and whether paying the entered amount is enabled, on top
 * of the CVV outputs it extends.
 */
package com.fenbelix.edf.view.dashboard.payment.amount

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.view.dashboard.cvv.CvvOutputs
import io.reactivex.Observable

internal interface PaymentAmountOutputs : CvvOutputs {
    fun navigate(): Observable<Destination>
    fun observeTopOutstandingBalance(): Observable<AccountStatusUiModel>
    fun observeZeroBalance(): Observable<AccountStatusUiModel>
    fun observeAmountDue(): Observable<String>
    fun observePayThisAmountEnabled(): Observable<Boolean>
}
