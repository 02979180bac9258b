package com.fenbelix.edf.view.dashboard.payment.amount

import com.fenbelix.edf.view.dashboard.cvv.CvvInputs

internal interface PaymentAmountInputs : CvvInputs {
    /**
     * paymentAmount may contain commas. They are removed before navigation.
     */
    fun loadCards(paymentAmount: String)
    /**
     * If payThisAmount is true, paymentAmountValue is echoed on observeAmountDue instead of the
     * account balance.
     */
    fun loadAccountBalance(payThisAmount: Boolean, paymentAmountValue: String)
    fun validatePaymentAmount(paymentAmount: String)
    /** Keeps the amount the customer confirmed, without its currency symbol. */
    fun setPaymentAmount(paymentAmount: String)
}
