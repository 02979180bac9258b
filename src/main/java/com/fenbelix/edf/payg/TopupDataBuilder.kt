/*
 * Combines the account statuses with the last top-up amounts, previous balances and previous
 * update times held by TopupRepositoryType, producing a PaygHubAndSelectedAccountData. The
 * repository values are read inside map, so they are taken when the account statuses arrive, not
 * when buildTopupData is called. BalanceUpdateItemBuilder turns these values into the balance
 * update items.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.premise.accounts.BalanceUpdateItemBuilder
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import io.reactivex.Single
import javax.inject.Inject

class TopupDataBuilder @Inject constructor(private val parsePaygHubDataModalDataProvider: BalanceUpdateItemBuilder,
                       private val getAccountStatusUseCase: AccountStatusRepository,
                       private val topupRepositoryType: TopupRepositoryType,
                       private val dateTimeEvaluator: DateFormatter) {

    fun buildTopupData(): Single<PaygHubAndSelectedAccountData> {
        return getAccountStatusUseCase
                .getAccountStatuses()
                .map{ selectedAccountsList ->
                    val lastTopupAmountGas = topupRepositoryType.getGasTopUpData()
                    val lastTopupAmountElec = topupRepositoryType.getElecTopUpData()
                    val previousBalanceElec = topupRepositoryType.previousBalanceElec
                    val previousBalanceGas = topupRepositoryType.previousBalanceGas
                    // A null or empty stored time becomes an empty string instead of being
                    // formatted, so formatUpdatedTime only receives non-empty input.
                    val previousUpdatedTimeElec =
                            if (!topupRepositoryType.previousUpdatedTimeElec.isNullOrEmpty())
                                dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeElec)
                            else ""
                    val previousUpdatedTimeGas =
                            if (!topupRepositoryType.previousUpdatedTimeGas.isNullOrEmpty())
                                dateTimeEvaluator.formatUpdatedTime(topupRepositoryType.previousUpdatedTimeGas)
                            else ""

                    // Argument order matters here. The gas top-up amount comes before electricity,
                    // the balances are electricity then gas, and the update times are gas then
                    // electricity.
                    val balanceUpdates = parsePaygHubDataModalDataProvider.buildBalanceUpdateItems(selectedAccountsList,
                            lastTopupAmountGas, lastTopupAmountElec, previousBalanceElec, previousBalanceGas,
                            previousUpdatedTimeGas, previousUpdatedTimeElec)

                    PaygHubAndSelectedAccountData(selectedAccountsList, balanceUpdates)
                }
    }
}
