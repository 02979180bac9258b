/*
 * Pairs the account status models with the selected premise account UI models; data class equality
 * compares both lists element by element.
 */
package com.fenbelix.edf.account.selection

import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel

data class SelectionWithAccountStatusList(
    val accounts: List<AccountsStatusLocalModel>,
    val accountSelected: List<PremiseAccountUIModel>
)
