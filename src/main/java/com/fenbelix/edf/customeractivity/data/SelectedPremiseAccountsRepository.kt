/*
 * Loads the account statuses for one account group of the selected premise. The selected premise
 * supplies the premise number and the group at the given index. The statuses for that group's
 * account IDs are then fetched, and each is given the group's pay type. The result is emitted once
 * an eligibility check completes.
 */
package com.fenbelix.edf.customeractivity.data

import com.fenbelix.edf.account.selection.SelectionWithAccountStatusList
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider
import com.fenbelix.edf.domain.user.login.usecase.AccountBrokenException
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import io.reactivex.Single
import javax.inject.Inject

class SelectedPremiseAccountsRepository @Inject constructor(
    private val selectedPremiseProvider: SelectedPremiseProvider,
    private val premiseRepository: PremiseRepository,
    private val isEnergyHubEligibleUseCase: SmartDataVisEligibility
) {

    /**
     * premiseIndex picks the group inside the selection and is also the index stored in the
     * premise repository. An index outside the group list throws IndexOutOfBoundsException, which
     * ends the Single with that error.
     */
    fun loadPremiseAccounts(premiseIndex: Int): Single<SelectionWithAccountStatusList> {
        return selectedPremiseProvider.getSelectedPremise()
            .map { premise ->
                if (premise !is SelectionResult.Selection) {
                    // Thrown inside map, so it reaches subscribers as onError rather than escaping
                    // the call.
                    throw NoSelectionException()
                }
                premise.selection.premiseNumber to premise.selection.accounts[premiseIndex]
            }
            .flatMap { premiseNumberAndAccountSelected ->
                premiseRepository.getAccountsStatusByIds(premiseNumberAndAccountSelected.second.map { it.accountId })
                    .map {
                        // Stored only once the status fetch has succeeded, so a failed fetch
                        // leaves the previously stored index in place.
                        premiseRepository.setSelectedAccountIndex(premiseIndex)
                        // Each account status is copied with the selected account's pay type; the copies are passed on.
                        val accountsWithPayType = it.map { accountAndStatus ->
                            accountAndStatus.copy(
                                payType = premiseNumberAndAccountSelected.second.first().payType
                            )
                        }
                        // The pair keeps the original group alongside the copied statuses for the
                        // next step. The following onErrorResumeNext turns any error from the
                        // fetch or from this map into AccountBrokenException. This includes an
                        // empty group, where first() throws.
                        premiseNumberAndAccountSelected to accountsWithPayType
                    }
                    .onErrorResumeNext { _: Throwable -> Single.error(AccountBrokenException()) }
            }
            .flatMap { premiseNumberAndAccountSelectedWithAccountDetail ->
                val premiseNumberAndAccountSelected = premiseNumberAndAccountSelectedWithAccountDetail.first
                val accountsList = premiseNumberAndAccountSelectedWithAccountDetail.second
                // The emitted object is built from the copied statuses and the selected group. An
                // error from the eligibility check fails the whole chain.
                isEnergyHubEligibleUseCase.checkSmartDataVisEligible()
                    .map { result ->
                        SelectionWithAccountStatusList(accountsList, premiseNumberAndAccountSelected.second)
                    }

            }
    }
}
