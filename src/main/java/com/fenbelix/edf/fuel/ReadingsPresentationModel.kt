/*
 * Groups four separately typed values into one immutable data class so they can be passed and
 * compared together.
 */
package com.fenbelix.edf.fuel

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.meter.injection.AccountWithReadReadiness
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads

/**
 * Equality, hashing and copy cover all four properties, and none is nullable, so each must be
 * supplied.
 */
data class ReadingsPresentationModel(
    val accountStatusUiModel: AccountStatusUiModel,
    val accountWithReadReadiness: AccountWithReadReadiness,
    val pendingReads: PendingReads,
    val nextBestActionUiModel: NextBestActionUiModel
)
