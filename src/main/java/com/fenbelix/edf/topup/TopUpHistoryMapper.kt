/*
 * Turns the raw top-up history response into per-account lists of local history items. map loops
 * over the accounts and, inside each one, over its history entries. It converts the channel,
 * status and division codes with the private extension helpers and copies the date, time and
 * amount strings unchanged. Each account's items are grouped into a TopUpLocal in response order
 * and returned with the outcome. Unknown codes never throw: they fall back to UNKNOWN, FAILED or
 * GAS.
 */
package com.fenbelix.edf.topup

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.response.topup.TopUpHistoryResponse
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.topup.local.TopUpChannel
import com.fenbelix.edf.topup.local.TopUpHistoryItemLocal
import com.fenbelix.edf.topup.local.TopUpHistoryLocalModel
import com.fenbelix.edf.topup.local.TopUpLocal
import com.fenbelix.edf.topup.local.TopUpTransactionStatus
import javax.inject.Inject

class TopUpHistoryMapper @Inject constructor() : Mapper<TopUpHistoryResponse, TopUpHistoryLocalModel>() {

    private fun String.toFuelType(): FuelTypeLocal {
        // Only "01" gives ELECTRICITY; every other code, including unknown ones, becomes GAS.
        return if (this == "01") FuelTypeLocal.ELECTRICITY else FuelTypeLocal.GAS
    }

    private fun String.toTopUpChannel(): TopUpChannel {
        // Matching is exact and case-sensitive; any unlisted code maps to UNKNOWN.
        return when (this) {
            "ATU" -> TopUpChannel.ATU
            "CSA" -> TopUpChannel.CSA
            "IVR" -> TopUpChannel.IVR
            "MAP" -> TopUpChannel.MAP
            "PAZ" -> TopUpChannel.PAZ
            "POR" -> TopUpChannel.POR
            "SAP" -> TopUpChannel.SAP
            "PAYP" -> TopUpChannel.PAYP
            "POST" -> TopUpChannel.POST
            else -> TopUpChannel.UNKNOWN
        }
    }

    /**
     * The utrn argument only matters for the pending codes NEW, USE, USF and REC. A non-null utrn
     * gives PENDING_UTRN and a null one gives PENDING_NO_UTRN, so "NEW" with no utrn yields
     * PENDING_NO_UTRN. Any unlisted code falls into FAILED.
     */
    private fun String.toTransactionStatus(utrn: String?): TopUpTransactionStatus {
        return when (this) {
            "NEW" -> if (utrn != null) TopUpTransactionStatus.PENDING_UTRN else TopUpTransactionStatus.PENDING_NO_UTRN
            "UAF" -> TopUpTransactionStatus.FAILED
            "UAS" -> TopUpTransactionStatus.SUCCESS
            "UGF" -> TopUpTransactionStatus.FAILED
            "USC" -> TopUpTransactionStatus.SUCCESS
            "USE" -> if (utrn != null) TopUpTransactionStatus.PENDING_UTRN else TopUpTransactionStatus.PENDING_NO_UTRN
            "USF" -> if (utrn != null) TopUpTransactionStatus.PENDING_UTRN else TopUpTransactionStatus.PENDING_NO_UTRN
            "UVO" -> TopUpTransactionStatus.FAILED
            "REC" -> if (utrn != null) TopUpTransactionStatus.PENDING_UTRN else TopUpTransactionStatus.PENDING_NO_UTRN
            else -> TopUpTransactionStatus.FAILED
        }
    }

    override fun map(from: TopUpHistoryResponse): TopUpHistoryLocalModel {
        val list: ArrayList<TopUpLocal> = ArrayList<TopUpLocal>();
        // A null accounts list yields an empty result list rather than an error.
        from.accounts?.forEach { account ->
            val itemList = ArrayList<TopUpHistoryItemLocal>()
            account.history.forEach { history ->
                itemList.add(
                    TopUpHistoryItemLocal(
                        utrn = history.utrn,
                        utrnGenerationDate = history.utrnGenerationDate,
                        utrnGenrationTime = history.utrnGenrationTime,
                        utrnAppliedDate = history.utrnAppliedDate,
                        utrnAppliedTime = history.utrnAppliedTime,
                        topUpChannel = history.topUpChannel.toTopUpChannel(),
                        paymentPostingDate = history.paymentPostingDate,
                        paymentPostingTime = history.paymentPostingTime,
                        topUpTransactionStatusLocal = history.utrnStatus.toTransactionStatus(history.utrn),
                        topUpAmount = history.topUpAmount,
                        fuelTypeLocal = history.division.toFuelType(),
                    )
                )

            }
            // An account with no history entries still produces a TopUpLocal, with an empty list.
            list.add(
                TopUpLocal(
                    account = account.account,
                    contract = account.contract,
                    history = itemList
                )
            )
        }
        return TopUpHistoryLocalModel(
            outcome = from.outcome,
            accounts = list
        )
    }
}
