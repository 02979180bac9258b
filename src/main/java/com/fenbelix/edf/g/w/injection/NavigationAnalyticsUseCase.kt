/*
 * Decides where to navigate after a premise and account are chosen, and returns the analytics
 * model that goes with that choice. getAnalyticsData runs five Singles together with Single.zip:
 * premise results, a meter-reading reset, premise selection, account loading and an account
 * summary. Only three of those results are used. The chosen account's pay type picks the branch. A
 * non pay-as-you-go account goes to the dashboard. A pay-as-you-go account first has unsupported
 * accounts flagged on the shared premise model, then is checked for SMETS2 meters. An error from
 * any source fails the whole result.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.customeractivity.data.AccountSummaryUseCase
import com.fenbelix.edf.customeractivity.data.PremiseSelectUseCase
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase
import com.fenbelix.edf.customeractivity.data.SelectedPremiseAccountsRepository
import com.fenbelix.edf.account.selection.SelectAccountAnalyticsModel
import com.fenbelix.edf.account.selection.SelectionWithAccountStatusAndAnalytics
import com.fenbelix.edf.payg.PaygAccountNumberLister
import com.fenbelix.edf.domain.premise.model.AnalyticsDataWithNavigation
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.domain.premise.model.PayTypeWithSelectionWithAccountStatusAndAnalytics
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import io.reactivex.Single
import javax.inject.Inject

class NavigationAnalyticsUseCase @Inject constructor(
    private val getPremisesUseCase: PremiseResultSource,
    private val getSelectedAccountAnalyticsUseCase: AccountSummaryUseCase,
    private val selectPremiseUseCase: PremiseSelectUseCase,
    private val accountSelectorUseCase: SelectedPremiseAccountsRepository,
    private val getUnsupportedPaygAccounts: PaygAccountNumberLister,
    private val resetMeterReadingDataUseCase: ResetMeterReadingUseCase
) {

    /**
     * premiseIndex and accountIndex must be valid positions in the premise list and its accounts,
     * or the zip function throws and the Single fails; accountIndex is also passed to three of the
     * sources.
     */
    fun getAnalyticsData(premiseIndex: Int, accountIndex: Int): Single<AnalyticsDataWithNavigation> {
        // Zip waits for every Single to succeed; the reset and premise-selection values are
        // discarded, so those two are subscribed only for what they do, not for a value.
        return Single.zip(
            getPremisesUseCase.fetchPremiseResults(),
            resetMeterReadingDataUseCase.resetMeterReadings(),
            selectPremiseUseCase.selectPremise(premiseIndex),
            accountSelectorUseCase.loadPremiseAccounts(accountIndex),
            getSelectedAccountAnalyticsUseCase.getAccountSummary(accountIndex),
            { premiseResultUIModel, _, _, selectionWithAccountStatusList, selectAccountAnalyticsModel ->
                val id = premiseResultUIModel.premises[premiseIndex].accounts[accountIndex].first().payType.id
                PayTypeWithSelectionWithAccountStatusAndAnalytics(
                    payType = id,
                    selectionWithAccountStatusAndAnalytics = SelectionWithAccountStatusAndAnalytics(
                        selectionWithAccountStatusList = selectionWithAccountStatusList,
                        selectAccountAnalyticsModel = selectAccountAnalyticsModel
                    ),
                    premiseResultUIModel = premiseResultUIModel
                )
            }).flatMap {
            val accounts: List<AccountsStatusLocalModel> = it.selectionWithAccountStatusAndAnalytics.selectionWithAccountStatusList.accounts
            val selectAccountAnalyticsModel: SelectAccountAnalyticsModel = it.selectionWithAccountStatusAndAnalytics.selectAccountAnalyticsModel
            // This first branch uses the pay type read from the premise results, not the loaded
            // account list that is checked further down.
            if (it.payType == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                // Only the pay-as-you-go path asks for unsupported account numbers, and it uses
                // the same accountIndex.
                getUnsupportedPaygAccounts.getUnsupportedPaygAccountNumbers(accountIndex).flatMap { listOfUnsupportedPaygAccounts ->

                    // mark every listed account as unsupported
                    it.premiseResultUIModel.let {
                        // The flag is set in place on objects from the zip result, so anything
                        // holding those objects sees it; the premise model itself is not part of
                        // the returned value.
                        it.premises.forEach { premiseAccountUIModels ->
                            premiseAccountUIModels.accounts.forEach {
                                it.forEach {
                                    // Matching is by accountId; accounts that are not listed keep
                                    // their current flag, because it is never set back to false
                                    // here.
                                    if (listOfUnsupportedPaygAccounts.contains(it.accountId)) {
                                        it.isUnsupportedAccount = true
                                    }
                                }
                            }
                        }
                    }

                    // The second pay-type check reads the first account of the loaded selection
                    // list; an empty list throws here.
                    if (accounts.first().payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                        // Example: one SMETS2 account among three PAYG accounts is enough for the
                        // dashboard; only each account's first contract is checked, and an account
                        // with no contracts throws.
                        if (accounts.any { it.contracts.first().smartMeterCode == SmartMeterTypeLocal.SMETS2.code }) {
                            Single.just(
                                AnalyticsDataWithNavigation(
                                    NavigationEnergyAccount.DASHBOARD,
                                    selectAccountAnalyticsModel = selectAccountAnalyticsModel
                                )
                            )
                        } else {
                            // A PAYG selection with no SMETS2 account goes to the
                            // smart-unsupported screen.
                            Single.just(
                                AnalyticsDataWithNavigation(
                                    NavigationEnergyAccount.SMART_UNSUPPORTED,
                                    selectAccountAnalyticsModel = selectAccountAnalyticsModel
                                )
                            )
                        }
                    } else {
                        //not payg
                        Single.just(
                            AnalyticsDataWithNavigation(
                                NavigationEnergyAccount.SMART_UNSUPPORTED,
                                selectAccountAnalyticsModel = selectAccountAnalyticsModel
                            )
                        )
                    }

                }
            } else {
                // Any non-PAYG pay type goes straight to the dashboard, with no
                // unsupported-account lookup.
                Single.just(
                    AnalyticsDataWithNavigation(
                        NavigationEnergyAccount.DASHBOARD,
                        selectAccountAnalyticsModel = selectAccountAnalyticsModel
                    )
                )
            }
        }
    }

}
