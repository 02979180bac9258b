/*
 * Wraps a single recipient email address as a non-null string.
 */
package com.fenbelix.edf.domain.payg.payment.request

data class Recipient(
    val email: String
)
