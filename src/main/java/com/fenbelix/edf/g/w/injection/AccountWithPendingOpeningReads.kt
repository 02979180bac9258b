/*
 * Pairs the account status list with the two flags that PendingOpeningReadsProvider derives from
 * the first entry's contracts.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel

data class AccountWithPendingOpeningReads(
    val accountStatus:List<AccountsStatusLocalModel>,
    val hasPendingOpeningReads:Boolean,
    val hasAcquisitionStatus: Boolean)
