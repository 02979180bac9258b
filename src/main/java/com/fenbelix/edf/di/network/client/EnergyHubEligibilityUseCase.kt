/*
 * Fetches energy hub eligibility for the selected premise and account. The steps run in order:
 * read the selected premise's number, then read the selected account list and pair it with that
 * number, then ask the repository for eligibility using the first account's customer ID. A missing
 * selection fails the Single with NoSelectionException, while repository errors are turned into a
 * warning result.
 */
package com.fenbelix.edf.di.network.client

import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectedPremiseProvider
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import javax.inject.Inject

class EnergyHubEligibilityUseCase @Inject constructor(
    private val premiseRepositoryType: PremiseRepository,
    private val selectedPremiseProvider: SelectedPremiseProvider,
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun fetchEnergyHubResult(): Single<EnergyHubResultLocalModel> =
        selectedPremiseProvider.getSelectedPremise().map { premiseSelection: SelectionResult<PremiseUIModel> ->
            (premiseSelection as? SelectionResult.Selection ?: throw NoSelectionException()).selection.premiseNumber
        }.flatMap { premiseNumber ->
            selectedAccountProvider.getSelectedAccount().map { accountSelection ->
                (accountSelection as? SelectionResult.Selection ?: throw NoSelectionException()).selection to premiseNumber
            }
        }.flatMap { customerIDWithPremiseNumber: Pair<List<PremiseAccountUIModel>, String> ->
            val customerID = customerIDWithPremiseNumber.first.first().customerID
            // onErrorResumeNext wraps only the repository call, so any repository error becomes a
            // not-found warning outcome with a null model. Selection errors and an empty account
            // list still reach the subscriber as errors.
            premiseRepositoryType.getEnergyHubEligibility(customerID, premiseId = customerIDWithPremiseNumber.second)
                .flatMap { energyHubEligibilityModel ->
                    Single.just(energyHubEligibilityModel)
                }.onErrorResumeNext { exception: Throwable ->
                    Single.just(
                        EnergyHubResultLocalModel(
                           "warning.smart.dataVis.eligibility.details-not-found",
                           null
                        )
                    )
                }
        }

}
