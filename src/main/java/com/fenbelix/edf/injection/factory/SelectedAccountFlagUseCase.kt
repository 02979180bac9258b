/*
 * Checks whether the selected account is eligible for a fuel type and solution. It reads the
 * current selection and asks PremiseRepository using its account id.
 */
package com.fenbelix.edf.injection.factory

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import io.reactivex.Single
import javax.inject.Inject

class SelectedAccountFlagUseCase @Inject constructor(
    private val premiseRepository: PremiseRepository,
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun isAccountFlagged(fuelType: String, solution: String): Single<Boolean> {
        return selectedAccountProvider.getSelectedAccount().flatMap { selectedAccount ->
            if (selectedAccount !is SelectionResult.Selection) throw NoSelectionException()
            // Only the first selected entry is checked.
            val model = selectedAccount.selection.first()
            premiseRepository.isAccountEligible(model.accountId, fuelType, solution)
        }
    }
}
