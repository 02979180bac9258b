/*
 * Converts the pay type of the selected account to its UI form. The mapping runs synchronously
 * inside map, so a missing selection or an exception from the mapper ends the Single with an
 * error.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.contract.mapper2.PayTypeMapper
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import io.reactivex.Single
import javax.inject.Inject

class PayTypeLoader @Inject constructor(
    private val selectedAccountProvider: SelectedAccountProvider,
    private val payTypeLocalToUiMapper: PayTypeMapper
) {

    fun loadPayType(): Single<PayTypeUi> {
        return selectedAccountProvider.getSelectedAccount().map { accountSelection ->
            if (accountSelection !is SelectionResult.Selection) {
                throw NoSelectionException()
            }

            val account = accountSelection.selection
            // Only the first account's pay type is used, and an empty list throws.
            payTypeLocalToUiMapper.toUi(account.first().payType)
        }
    }

}
