/*
 * Builds the summary shown for a user: e-mail, first selected premise account and a display name.
 * loadUserSummary chains its steps in order. It fetches the selected premise id, then the user for
 * that id, then reads the account selection. Last, it loads the premises to fill in the name. Each
 * step waits on the one before, and a failure at any step fails the result.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.user.auth.UserRemoteSource
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import javax.inject.Inject

class PremiseSummaryUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository,
    private val cognitoAuthRepository: UserRemoteSource,
    private val accountProvider: SelectedAccountProvider
) {

    fun loadUserSummary(): Single<DirectDebitAmountPresentationModel> {

        return premiseRepository.getSelectedPremiseId().flatMap {
            cognitoAuthRepository.getUser(it)
        }.flatMap { edfUserResponse ->
            accountProvider.getSelectedAccount()
                .map {
                    DirectDebitAmountPresentationModel(
                        email = edfUserResponse.email,
                        premiseAccount = extractAccounts(it).first(),
                        name = ""
                    )
                }
        }.flatMap {
            premiseRepository.getPremises()
                .map { premiseResultUiModel: PremiseResultUIModel ->
                    it.copy(name = formatName(premiseResultUiModel))
                }
        }
    }

    private fun formatName(model: PremiseResultUIModel): String {
        // Missing parts become empty strings but their trailing spaces stay, so a null title with
        // firstName Jo and lastName Smith gives " Jo Smith" with a leading space.
        return buildString {
            append("${model.title ?: ""} ")
            append("${model.firstName ?: ""} ")
            append(model.lastName ?: "")
        }
    }

    private fun extractAccounts( selection: SelectionResult<List<PremiseAccountUIModel>> ): List<PremiseAccountUIModel> {
       return when (selection) {
            is SelectionResult.EmptySelection -> throw NoSelectionException()
            is SelectionResult.Selection -> selection.selection
        }
    }
}
