/*
 * Describes one top-up record: when its utrn was generated and applied, payment posting time,
 * channel, status, amount and division, all stored as strings.
 */
package com.fenbelix.edf.data.remote.model.response.topup

data class TopUpHistoryItem(
        val utrn: String? = null,
        val utrnGenerationDate: String,
        val utrnGenrationTime: String,
        val utrnAppliedDate: String,
        val utrnAppliedTime: String,
        val topUpChannel: String,
        val paymentPostingDate: String,
        val paymentPostingTime: String,
        val utrnStatus: String,
        val topUpAmount: String,
        val division: String
)
