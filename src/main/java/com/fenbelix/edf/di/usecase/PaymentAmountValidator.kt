/*
 * Accepts an amount string only if it parses as a number from 100 to 999900 inclusive.
 */
package com.fenbelix.edf.di.usecase

import javax.inject.Inject

class PaymentAmountValidator @Inject constructor() {

    fun isValidAmount(paymentAmount: String): Boolean {

        val amountValue = paymentAmount.toDoubleOrNull()?.toFloat()

        return (amountValue != null && amountValue >= 100 && amountValue <= 999900)
    }
}
