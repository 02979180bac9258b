/*
 * UI form of DabMasterDetailLocalModel in which no field is nullable.
 */
package com.fenbelix.edf.domain.premise.model.contract

data class DabMasterDetailUiModel(
    val account: String,
    val isSmartEligible: Boolean,
    val productChangeIndicator: String,
    val hasSmartBooking: Boolean,
    val existingDABOrderDetails: ExistingDabOrderDetailsUi
)
