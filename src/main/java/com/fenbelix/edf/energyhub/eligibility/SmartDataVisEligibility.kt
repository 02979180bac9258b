/*
 * Works out whether the selected customer may see smart data visualisation by chaining three
 * lookups: the selected premise's number, the selected account list, then the repository's
 * eligibility call for that customer and premise. Small RxJava function objects do each mapping
 * step. A missing premise or account selection fails the Single with NoSelectionException.
 * Repository errors and unexpected outcomes become false.
 */
package com.fenbelix.edf.energyhub.eligibility

import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import javax.inject.Inject

class SmartDataVisEligibility @Inject constructor(
    private val premiseRepositoryType: PremiseRepository,
    private val selectedPremiseProvider: SelectedPremiseProvider,
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun checkSmartDataVisEligible(): Single<Boolean> {

        return selectedPremiseProvider.getSelectedPremise()
            .map(PremiseNumberSelector)
            .flatMap { selectedPremise ->
                selectedAccountProvider
                    .getSelectedAccount()
                    .map(AccountListWithPremiseNumber(selectedPremise))   // return combined pair of account list and premise number
            }
            .flatMap { combinedPremiseAndAccount ->
                val customerId = combinedPremiseAndAccount.first.first().customerID
                // The false fallback is attached only to this inner chain, so errors from the
                // selection steps above still fail the returned Single.
                premiseRepositoryType.getEnergyHubEligibility(customerId, combinedPremiseAndAccount.second)
                    .flatMap(EligibilityResultMapper)
                    .onErrorResumeNext(ErrorToFalseMapper)
            }
    }

    /**
     * Gives the selected premise's number and throws NoSelectionException for any other selection
     * result.
     */
    private object PremiseNumberSelector : Function<SelectionResult<PremiseUIModel>, String> {
        override fun apply(premiseSelection: SelectionResult<PremiseUIModel>): String =
            when(premiseSelection) {
                is SelectionResult.Selection -> premiseSelection.selection.premiseNumber
                else -> throw NoSelectionException()
            }
    }

    /**
     * Carries the premise number from the earlier step, so the next flatMap gets both values in
     * one Pair: accounts first, premise number second.
     */
    private class AccountListWithPremiseNumber(private val premiseNumber: String) : Function<SelectionResult<List<PremiseAccountUIModel>>, Pair<List<PremiseAccountUIModel>, @JvmWildcard String>> {
        override fun apply(accountSelection: SelectionResult<List<PremiseAccountUIModel>>) =
            when(accountSelection) {
                is SelectionResult.Selection -> Pair(accountSelection.selection, premiseNumber)
                else -> throw NoSelectionException()
            }
    }

    /**
     * Only this exact success outcome passes the eligibility flag through; any other outcome gives
     * false.
     */
    private object EligibilityResultMapper : Function<EnergyHubResultLocalModel, Single<Boolean>> {
        override fun apply(energyHubEligibilityModel: EnergyHubResultLocalModel): Single<Boolean> =
            if(energyHubEligibilityModel.outcome == "success.smart.dataVis.eligibility.details-fetched")
                /**
                 * A null result or flag makes Single.just throw, and the fallback after this
                 * mapper turns that into false.
                 */
                Single.just(energyHubEligibilityModel.result?.isSmartDataVisEligible)
            else
                Single.just(false)
    }

    /**
     * Replaces any error from the repository call or the result mapper with false, so eligibility
     * failures never reach the subscriber as errors.
     */
    private object ErrorToFalseMapper : Function<Throwable, SingleSource<out Boolean>> {
        override fun apply(it: Throwable): Single<Boolean> = Single.just(false)
    }

}
