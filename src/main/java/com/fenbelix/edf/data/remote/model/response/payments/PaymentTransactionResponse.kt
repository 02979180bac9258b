/*
 * Pairs an outcome with a non-null Result and defines three single-letter status constants.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class PaymentTransactionResponse(
    val outcome: String,
    val result: Result
    ) {

    companion object {
        const val EDF_START = "A"
        const val EDF_FAILURE = "C"
        const val EDF_SUCCESS = "B"
    }
}
