/*
 * Looks up tariffs for the current selection. A Selection result is flatMapped into a single
 * repository call that carries every selected account id, while any other result throws
 * NoSelectionException, which subscribers receive as an error. The result is then exposed as an
 * Observable.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.tariff2.SelectedAccountProvider
import com.fenbelix.edf.di.tariff2.SelectionResult
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Returns a stream of [TariffUIModel] for the _currently selected_ accounts.
 */
class SelectedAccountTariffs @Inject constructor(
    private val premiseRepository: PremiseRepository,
    private val selectedAccountProvider: SelectedAccountProvider
) {
  fun tariffsForSelectedAccounts(): Observable<TariffUIModel> =
      selectedAccountProvider.getSelectedAccount()
          .flatMap { selectedAccountSelection ->
            when (selectedAccountSelection) {
              is SelectionResult.Selection -> {
                // An empty selection list makes first() throw. Only the first account's customerID
                // is sent, even if other selected accounts have different ones.
                val selectedAccounts: List<PremiseAccountUIModel> = selectedAccountSelection.selection
                premiseRepository.getTariff(
                    selectedAccounts.map { it.accountId },
                    selectedAccounts.first().customerID
                )
              }
              else -> throw NoSelectionException()
            }
          }.toObservable()
}
