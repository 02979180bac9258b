/*
 * Pairs an account status selection list with its analytics model in one value.
 */
package com.fenbelix.edf.account.selection

data class SelectionWithAccountStatusAndAnalytics(
    val selectionWithAccountStatusList: SelectionWithAccountStatusList,
    val selectAccountAnalyticsModel: SelectAccountAnalyticsModel
)
