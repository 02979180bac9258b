/*
 * One top-up history entry. utrn is the only nullable field, and whether it is present decides
 * PENDING_UTRN versus PENDING_NO_UTRN; dates, times and amount stay raw strings.
 */
package com.fenbelix.edf.topup.local

import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal

data class TopUpHistoryItemLocal(
    val utrn: String?,
    val utrnGenerationDate: String,
    val utrnGenrationTime: String,
    val utrnAppliedDate: String,
    val utrnAppliedTime: String,
    val topUpChannel: TopUpChannel,
    val paymentPostingDate: String,
    val paymentPostingTime: String,
    val topUpTransactionStatusLocal: TopUpTransactionStatus,
    val topUpAmount: String,
    val fuelTypeLocal: FuelTypeLocal
)
