/*
 * Contract for the direct debit amount screen's view-bound streams: submit-button state, validity
 * of the amount and comment, formatted amounts, error hiding and the signal to go to confirmation,
 * in addition to the inherited CVV outputs.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount

import com.fenbelix.edf.view.dashboard.cvv.CvvOutputs
import io.reactivex.Observable

interface DirectDebitAmountOutputs : CvvOutputs {

    fun getSubmitButtonEnabled(): Observable<Boolean>
    fun getCurrentSplitAmount(): Observable<String>
    fun getCommentValidity(): Observable<DirectDebitAmountViewModel.CommentValidity>
    fun getPaymentAmount(): Observable<String>
    fun getCurrentAmount(): Observable<String>
    fun getNavigateToConfirmation(): Observable<Boolean>
    fun getAmountIsValid(): Observable<Boolean>
    fun getHideError(): Observable<Boolean>
}
