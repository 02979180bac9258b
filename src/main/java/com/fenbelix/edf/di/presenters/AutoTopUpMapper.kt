/*
 * Builds the auto top-up result screen model from the service's reply. The outcome code becomes
 * SUCCESS or FAILURE. When the reply has accounts, the account statuses are loaded synchronously,
 * and each account is matched to its status by account number. Each matched account's fields are
 * then copied into an AutoTopUpResponseUi, together with the state computed by the evaluator.
 */
package com.fenbelix.edf.di.presenters

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.response.ResultSetAutoTopUpResponseUi
import com.fenbelix.edf.topup.response.SetAutoTopUpResponseUi
import com.fenbelix.edf.topup.response.TopUpOutcome
import com.fenbelix.edf.topup.status2.TopUpStatusEvaluator
import javax.inject.Inject

/**
 * Maps the service's answer to an auto top-up request into its UI model: each returned account
 * gets the fuel of its first contract and a state from [TopUpStatusEvaluator]. Accounts whose fuel
 * cannot be found are left out.
 */
class AutoTopUpMapper @Inject constructor(
    private val accountStatusRepository: AccountStatusRepository,
    private val topUpStatusEvaluator: TopUpStatusEvaluator
) {

    /**
     * balanceViewValues may be null; it is handed unchanged to the evaluator for every account.
     */
    fun toAutoTopUpState(response: SetAutoTopUpOrLbaResponse, balanceViewValues: BalanceViewValues?): SetAutoTopUpResponseUi {
        // Only an exact, case-sensitive match of the outcome code counts as SUCCESS; a null or any
        // other code gives FAILURE.
        val outcome = if (response.outcome == UPDATED_OUTCOME) TopUpOutcome.SUCCESS else TopUpOutcome.FAILURE
        val returned = response.result?.accounts.orEmpty()
        // The repository is not called when nothing came back. blockingGet blocks the calling
        // thread until the Single emits, and rethrows its error here.
        val statuses = if (returned.isEmpty()) emptyList() else accountStatusRepository.getAccountStatuses().blockingGet()
        val accounts = ArrayList<AutoTopUpResponseUi>()
        for (account in returned) {
            // The first status with the same account number is used. An account with no status, no
            // contracts or a null fuel type is skipped by continue.
            val fuelType = statuses.firstOrNull { it.accountNumber == account.account }
                ?.contracts?.firstOrNull()?.fuelType ?: continue
            accounts.add(
                AutoTopUpResponseUi(
                    account = account.account,
                    lowBalanceThreshold = account.lowBalanceThreshold,
                    hasLowBalanceAlert = account.hasLowBalanceAlert,
                    hasAutoTopUpSet = account.hasAutoTopUpSet.orEmpty(),
                    autoTopUpAmount = account.autoTopUpAmount,
                    minTopUpAmount = account.minTopUpAmount,
                    maxTopUpAmount = account.maxTopUpAmount,
                    validFromDate = account.ValidFromDate,
                    validToDate = account.ValidToDate,
                    fuelType = fuelType,
                    state = topUpStatusEvaluator.evaluate(account, fuelType, balanceViewValues)
                )
            )
        }
        // The outcome does not depend on the list, so SUCCESS can come with an empty account list.
        return SetAutoTopUpResponseUi(outcome, ResultSetAutoTopUpResponseUi(accounts))
    }

    private companion object {
        /** The outcome the service gives when the PAYG parameters were updated. */
        const val UPDATED_OUTCOME = "success.payment.updatepaygparameters-updated"
    }
}
