/*
 * Mapped accounts plus both option lists; the mapper supplies empty lists, never null.
 */
package com.fenbelix.edf.topup.local

data class ResultGetAutoTopUpOrLbaLocal(
    val accounts: List<GetAutoTopUpOrLbaAccountLocal>,
    val lowBalanceAlertOptions: List<LowBalanceAlertOptionsItemsLocal>,
    val autoTopUpOptions: List<AutoTopUpOptionsItemsLocal>,
)
