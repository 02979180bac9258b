/*
 * Wraps GenerateUTRN as the single generateUTRN field of the request.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class GenerateUtrnRequest(
    val generateUTRN: GenerateUTRN
)
