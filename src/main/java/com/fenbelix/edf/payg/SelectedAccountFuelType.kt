/*
 * Looks up the fuel type of one account in the currently selected account list, which is provided
 * as a SelectionResult.
 */
package com.fenbelix.edf.payg

import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class SelectedAccountFuelType @Inject constructor(
        private val selectedAccountProvider: SelectedAccountProvider
) { fun getFuelTypeForAccount(accountId: String?): Single<String?> =
        selectedAccountProvider.getSelectedAccount().flatMap(AccountSelectionToFuelType(accountId))

    private class AccountSelectionToFuelType(private val accountId: String?) :
            Function<SelectionResult<out List<PremiseAccountUIModel>>, Single<String?>> {

        // Only a SelectionResult.Selection is searched. Any other result throws
        // NoSelectionException, which flatMap turns into the Single's error.
        override fun apply(accountSelection: SelectionResult<out List<PremiseAccountUIModel>>):
                Single<String?> =
                if (accountSelection is SelectionResult.Selection)  {

                    var targetFuelType: String? = null
                    // Every account is checked, and the last one whose id equals accountId sets
                    // the fuel type; with no match it stays null.
                    accountSelection.selection.forEach { account ->
                        if(account.accountId == accountId) {
                            targetFuelType = account.fuelType
                        }
                    }
                    Single.just(targetFuelType)
                } else throw NoSelectionException()
    }
}
