package com.fenbelix.edf.domain.user.login.usecase

import com.fenbelix.edf.customeractivity.data.PremiseSelectUseCase
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Single
import javax.inject.Inject

/**
 * Selects the premise and account on the user's behalf when there is nothing to choose from:
 * several premises leave the choice to the premise selector (PREMISE), one premise with several
 * accounts is selected and leaves the account choice (ACCOUNT), and a single account is selected
 * and resolved to where it navigates.
 */
class AutoSelectPremiseUseCase @Inject constructor(
    private val selectPremiseUseCase: PremiseSelectUseCase,
    private val getEnergyAccountsUseCase: NavigationAnalyticsUseCase
) {

    fun execute(premises: List<PremiseUIModel>): Single<AutoSelection> = when {
        // Zero premises also land here, so an empty list goes to the premise selector.
        premises.size != 1 -> Single.just(AutoSelection(NavigationEnergyAccount.PREMISE))
        // Index 0 is the only premise. ACCOUNT is emitted only once that selection has finished,
        // and an error from it fails the Single.
        premises.first().accounts.size > 1 ->
            selectPremiseUseCase.selectPremise(0).map { AutoSelection(NavigationEnergyAccount.ACCOUNT) }
        else -> getEnergyAccountsUseCase.getAnalyticsData(0, 0)
            .map { AutoSelection(it.navigationEnergyAccount) }
    }

    /**
     * Where navigation goes after the automatic choice.
     */
    data class AutoSelection(val navigationEnergyAccount: NavigationEnergyAccount)
}
