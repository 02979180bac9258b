/*
 * Carries the contract at its current rate index together with a copy of the readings.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import com.fenbelix.edf.view.dashboard.readings.model.Contract

data class NextReadData(
    val contract: Contract,
    val reads: PendingReads
)
