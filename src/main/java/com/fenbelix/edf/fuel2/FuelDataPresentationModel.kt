/*
 * Groups an account status, one contract, its pending reads and a next-best-action model into one
 * value; as a data class it gets equality, copy and component functions.
 */
package com.fenbelix.edf.fuel2

import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract

data class FuelDataPresentationModel(
    val accountStatusUiModel: AccountStatusUiModel,
    val contract: Contract,
    val pendingReads: PendingReads,
    val nextBestActionUiModel: NextBestActionUiModel
)
