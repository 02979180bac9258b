/*
 * Exposes the contract-fuel mapper's conversion of a fuel model into a Contract as an injectable
 * use case, with no extra logic.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.readings.ContractFuelMapper
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import io.reactivex.Single
import javax.inject.Inject

class FuelContractUseCase @Inject constructor(private val temporaryRepository: ContractFuelMapper) {


  fun execute(fuelUiModel: FuelUiModel): Single<Contract> = temporaryRepository.toContract(fuelUiModel)
}
