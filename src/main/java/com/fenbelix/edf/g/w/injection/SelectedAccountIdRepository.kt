/*
 * Emits the account id of the selected account by mapping the provider's selection through
 * AccountIdMapper. A missing selection and an empty account list both end the Single with an
 * error.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class SelectedAccountIdRepository @Inject constructor(
    private val selectedAccountProvider: SelectedAccountProvider
) {

    fun getSelectedAccountId(): Single<String> {
        return selectedAccountProvider.getSelectedAccount().map(AccountIdMapper)
    }

    /**
     * A stateless singleton, so one instance serves every call and subscription.
     */
    private object AccountIdMapper :
        Function<SelectionResult<List<PremiseAccountUIModel>>, String> {

        override fun apply(accountSelection: SelectionResult<List<PremiseAccountUIModel>>): String {
            if (accountSelection !is SelectionResult.Selection) {
                throw NoSelectionException()
            }

            val accountData = accountSelection.selection

            // Only the first account is used, even when several are selected.
            return accountData.first().accountId
        }
    }


}
