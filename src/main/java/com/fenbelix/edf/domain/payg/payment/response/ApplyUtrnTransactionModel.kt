/*
 * Holds the integer transaction id returned inside ApplyUtrnResponseModel.
 */
package com.fenbelix.edf.domain.payg.payment.response

data class ApplyUtrnTransactionModel(
    val id: Int
)
