/*
 * Holds the Document list nested inside a payment transaction response.
 */
package com.fenbelix.edf.data.remote.model.response.payments

data class Result(
    val documentNumbers: List<Document>
)
