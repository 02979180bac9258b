/*
 * Carries a single outcome string parsed from a response body.
 */
package com.fenbelix.edf.data.remote.model.response

data class SendEmailResponse
(
    val outcome: String
)
