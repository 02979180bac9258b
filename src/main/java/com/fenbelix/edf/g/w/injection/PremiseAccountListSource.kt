/*
 * Exposes the currently selected premise accounts as a list, turning an empty selection into a
 * NoSelectionException error on the returned Single.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single
import io.reactivex.functions.Function
import javax.inject.Inject

class PremiseAccountListSource @Inject constructor(
    private val accountProvider: SelectedAccountProvider
) {


    fun getSelectedPremiseAccounts(): Single<List<PremiseAccountUIModel>> {
        // The mapper runs inside map, so its exception reaches subscribers as an onError signal
        // rather than being thrown to the caller.
        return accountProvider.getSelectedAccount().map(AccountSelectionMapper)
    }

    /**
     * A stateless object, so the same instance serves every call.
     */
    object AccountSelectionMapper: Function<SelectionResult<List<PremiseAccountUIModel>>, List<PremiseAccountUIModel>> {
        override fun apply(it: SelectionResult<List<PremiseAccountUIModel>>): List<PremiseAccountUIModel> {
            return when (it) {
                is SelectionResult.EmptySelection -> throw NoSelectionException()
                is SelectionResult.Selection -> it.selection
            }
        }
    }
}
