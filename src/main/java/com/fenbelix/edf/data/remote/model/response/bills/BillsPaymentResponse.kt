/*
 * Top-level bills payment reply, wrapping the result payload with an outcome string.
 */
package com.fenbelix.edf.data.remote.model.response.bills

data class BillsPaymentResponse(val outcome: String,
                                val result: ResultBillsPaymentResponse)
