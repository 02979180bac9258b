/*
 * Carries the card number, CVV, issue number and a MonthYear expiry, plus the Account the card is
 * registered against.
 */
package com.fenbelix.edf.data.remote.model.request.payment

import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear

data class CardRegisterRequest(
    val cardNumber: String,
    val cardExpiry: MonthYear,
    val cvv: String,
    val issueNumber: String,
    val account: Account
)
