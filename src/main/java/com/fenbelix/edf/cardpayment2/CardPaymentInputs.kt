/*
 * Declares the events a card-entry view sends: expiry typing, full card-detail changes, and the
 * inherited CVV inputs.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.view.dashboard.cvv.CvvInputs

interface CardPaymentInputs : CvvInputs {
    fun onExpiryDateChanged(expiryDate: String)
    fun onCardDetailsChanged(cardNumber: String, expiryDate: String, cvv: String, issueNumber: String)
}
