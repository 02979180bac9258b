/*
 * Maps a top-up transaction status to the PaymentStatus value of the same name.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.adhoc.model.PaymentStatus
import com.fenbelix.edf.topup.local.TopUpTransactionStatus
import javax.inject.Inject

class PaymentStatusMapper @Inject constructor() {

    fun toPaymentStatus(value: TopUpTransactionStatus): PaymentStatus {
        // The when is exhaustive without an else, so a new TopUpTransactionStatus value needs a
        // matching branch here before the code compiles.
        return when (value) {
            TopUpTransactionStatus.SUCCESS -> PaymentStatus.SUCCESS
            TopUpTransactionStatus.PENDING_NO_UTRN -> PaymentStatus.PENDING_NO_UTRN
            TopUpTransactionStatus.PENDING_UTRN -> PaymentStatus.PENDING_UTRN
            TopUpTransactionStatus.FAILED -> PaymentStatus.FAILED
        }
    }
}
