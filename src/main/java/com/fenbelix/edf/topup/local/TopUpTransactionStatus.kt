/*
 * The four outcomes that every raw transaction status code is reduced to.
 */
package com.fenbelix.edf.topup.local

enum class TopUpTransactionStatus {
    SUCCESS, PENDING_UTRN, PENDING_NO_UTRN, FAILED
}
