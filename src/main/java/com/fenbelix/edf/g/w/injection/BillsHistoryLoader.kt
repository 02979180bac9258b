/*
 * Loads the bills history for the selected account. It checks the selection, then returns the
 * repository request for the first selected account's id and customer id.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import io.reactivex.Single
import javax.inject.Inject

class BillsHistoryLoader @Inject constructor(
    private val premiseRepository: PremiseRepository,
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun loadBillsHistory(): Single<BillsHistoryUiModel> {
        return selectedAccountProvider.getSelectedAccount().flatMap { accountSelection ->
            if (accountSelection !is SelectionResult.Selection) {
                // A missing selection ends the Single with this error; an empty account list
                // instead fails on first().
                throw NoSelectionException()
            }

            val account = accountSelection.selection
            premiseRepository.getBillsHistory(account.first().accountId, account.first().customerID)

        }
    }
}
