/*
 * Pairs a list of account statuses with one analytics model as a single value.
 */
package com.fenbelix.edf.domain.premise.model.contract

import com.fenbelix.edf.account.selection.SelectAccountAnalyticsModel

/**
 * Equality, hashCode and copy cover both fields.
 */
data class AccountStatusWithAccountAnalytics(
  val accountStatus: List<AccountsStatusLocalModel>,
  val accountAnalyticsData: SelectAccountAnalyticsModel

)
