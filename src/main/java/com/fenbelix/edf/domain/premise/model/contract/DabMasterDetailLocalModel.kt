/*
 * Local record of an account's smart eligibility and booking; account, indicator and order may be
 * null.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class DabMasterDetailLocalModel(
    val account: String?,
    val isSmartEligible: Boolean,
    val productChangeIndicator: String?,
    val hasSmartBooking: Boolean,
    val existingDABOrderDetails: ExistingDabOrderDetailsLocal?
)
