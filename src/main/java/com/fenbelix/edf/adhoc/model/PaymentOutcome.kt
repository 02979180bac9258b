/*
 * Three outcomes: success, or a failure that is either log-only or non-fatal.
 */
package com.fenbelix.edf.adhoc.model

enum class PaymentOutcome {
    SUCCESS,
    LOG_ONLY_FAILURE,
    NON_FATAL_FAILURE
}
