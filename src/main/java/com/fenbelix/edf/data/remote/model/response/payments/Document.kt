/*
 * Wraps one invoice payment string, as listed in Result.documentNumbers.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class Document(
    val invoicePayment: String
)
