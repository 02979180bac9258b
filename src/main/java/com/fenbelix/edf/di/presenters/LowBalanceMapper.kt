package com.fenbelix.edf.di.presenters

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.topup.response.LbaResponseUi
import com.fenbelix.edf.topup.response.LowBalanceOutcome
import com.fenbelix.edf.topup.response.ResultSetLbaResponseUi
import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.topup.status.TopUpStatusResolver
import javax.inject.Inject

/**
 * Maps the service's answer to a low-balance alert request into its UI model: each returned
 * account gets the fuel of its first contract and a state from [TopUpStatusResolver]. Accounts
 * whose fuel cannot be found are left out.
 */
class LowBalanceMapper @Inject constructor(
    private val accountStatusRepository: AccountStatusRepository,
    private val topUpStatusResolver: TopUpStatusResolver
) {

    fun toLowBalanceState(response: SetAutoTopUpOrLbaResponse, balanceViewValues: BalanceViewValues?): SetLowBalanceAlertResponseUi {
        // Any other outcome, including a null one, counts as a failure.
        val outcome = if (response.outcome == UPDATED_OUTCOME) LowBalanceOutcome.SUCCESS else LowBalanceOutcome.FAILURE
        val returned = response.result?.accounts.orEmpty()
        // Statuses are fetched only when there are accounts to match. The call blocks the calling
        // thread until they arrive, and an error from it is thrown here.
        val statuses = if (returned.isEmpty()) emptyList() else accountStatusRepository.getAccountStatuses().blockingGet()
        val accounts = ArrayList<LbaResponseUi>()
        for (account in returned) {
            // Matched by account number. An account with no status, no contracts, or no fuel type
            // on its first contract is skipped.
            val fuelType = statuses.firstOrNull { it.accountNumber == account.account }
                ?.contracts?.firstOrNull()?.fuelType ?: continue
            accounts.add(
                LbaResponseUi(
                    account.account,
                    account.lowBalanceThreshold,
                    account.hasAutoTopUpSet,
                    account.hasLowBalanceAlert,
                    fuelType,
                    topUpStatusResolver.resolve(account, fuelType, balanceViewValues)
                )
            )
        }
        // The list may end up empty; the outcome is still returned with it.
        return SetLowBalanceAlertResponseUi(outcome, ResultSetLbaResponseUi(accounts))
    }

    private companion object {
        /** The outcome the service gives when the PAYG parameters were updated. */
        const val UPDATED_OUTCOME = "success.payment.updatepaygparameters-updated"
    }
}
