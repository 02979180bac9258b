/*
 * Declares the streams a card-entry view observes: Amex warning, pay-button state, expiry
 * formatting, progress, and PAYG top-up results, plus the inherited CVV outputs.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.view.dashboard.cvv.CvvOutputs
import io.reactivex.Observable

interface CardPaymentOutputs : CvvOutputs {
    fun showAmexError(): Observable<Boolean>
    fun payButtonEnabled(): Observable<Boolean>
    fun expiryDateFormatted(): Observable<String>
    fun showOrHideProgress(): Observable<Boolean>
    fun navigateOnPaymentConfirm(): Observable<ArrayList<AdhocTopUpResponse>>
}
