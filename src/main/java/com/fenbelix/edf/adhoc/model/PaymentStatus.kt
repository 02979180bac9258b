/*
 * Payment states: success, pending with or without a utrn, or failed.
 */
package com.fenbelix.edf.adhoc.model

enum class PaymentStatus {
    SUCCESS,

    PENDING_UTRN,

    PENDING_NO_UTRN,

    FAILED
}
