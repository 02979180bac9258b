/*
 * Pairs the navigation destination for an energy account with the analytics model from account
 * selection, as one value.
 */
package com.fenbelix.edf.domain.premise.model

import com.fenbelix.edf.account.selection.SelectAccountAnalyticsModel

data class AnalyticsDataWithNavigation (
    val navigationEnergyAccount: NavigationEnergyAccount,
    val selectAccountAnalyticsModel: SelectAccountAnalyticsModel
)
