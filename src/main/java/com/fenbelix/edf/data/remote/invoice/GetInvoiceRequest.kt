package com.fenbelix.edf.data.remote.invoice

/**
 * Asks the back end for the PDF of one bill, named by its file URL.
 */
data class GetInvoiceRequest(
    val fileUrl: String
)
