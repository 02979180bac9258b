package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount

import com.fenbelix.edf.view.dashboard.cvv.CvvInputs

/**
 * Each callback takes both fields so the submit button state can be recomputed from either change.
 */
interface DirectDebitAmountInputs : CvvInputs {
    /**
     * Called when the payment amount has been changed and is yet to be formatted as per the view model
     */
    fun onPaymentAmountChanged(paymentAmount: String, comment: String)

    /**
     * Called when the comment has been changed
     */
    fun onCommentChanged(comment: String, paymentAmount: String)
}
