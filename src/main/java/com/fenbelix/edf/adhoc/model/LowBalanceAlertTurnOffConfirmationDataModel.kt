/*
 * Two confirmation flags for the alert turn-off, both defaulting to false.
 */
package com.fenbelix.edf.adhoc.model

data class LowBalanceAlertTurnOffConfirmationDataModel(
    val isSingleSetUpForAutoTopUp: Boolean = false,
    val isSuccess: Boolean = false
)
