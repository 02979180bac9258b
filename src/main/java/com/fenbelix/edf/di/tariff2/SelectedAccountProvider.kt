/*
 * Picks the selected account list out of the selected premise. The premise comes from
 * SelectedPremiseProvider, and its selectedPremiseAccountIndex chooses one entry of accounts. Each
 * entry is itself a list, so callers read first() or iterate it.
 */
package com.fenbelix.edf.di.tariff2

import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Single
import javax.inject.Inject

class SelectedAccountProvider @Inject constructor(
    private val selectedPremiseProvider: SelectedPremiseProvider
) {
    fun getSelectedAccount(): Single<SelectionResult<List<PremiseAccountUIModel>>> = selectedPremiseProvider.getSelectedPremise()
        .map {
            when (it) {
                is SelectionResult.Selection -> {
                    val selectedAccountIndex = it.selection.selectedPremiseAccountIndex
                    if (selectedAccountIndex != null) {
                        // The index must lie inside accounts. An out-of-range index throws inside
                        // map and reaches subscribers as an error.
                        SelectionResult.Selection(it.selection.accounts[selectedAccountIndex])
                    } else {
                        SelectionResult.EmptySelection
                    }
                }
                else -> SelectionResult.EmptySelection
            }
        }
}
