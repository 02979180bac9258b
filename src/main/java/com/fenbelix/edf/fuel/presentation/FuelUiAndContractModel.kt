/*
 * Pairs one fuel UI model with a contract as a single value.
 */
package com.fenbelix.edf.fuel.presentation

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract

data class FuelUiAndContractModel(
    val fuelUiModel: FuelUiModel,
    val contract: Contract
)
