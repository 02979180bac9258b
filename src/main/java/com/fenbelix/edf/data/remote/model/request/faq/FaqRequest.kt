/*
 * Wraps a single category string as the FAQ request payload.
 */
package com.fenbelix.edf.data.remote.model.request.faq

data class FaqRequest(
    val category: String
)
