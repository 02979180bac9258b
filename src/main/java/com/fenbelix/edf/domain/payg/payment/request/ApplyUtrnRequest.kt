/*
 * Wraps ApplyUTRN as the single applyUTRN field of the request.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class ApplyUtrnRequest(
    val applyUTRN: ApplyUTRN
)
