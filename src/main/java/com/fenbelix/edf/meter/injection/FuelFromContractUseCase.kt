/*
 * Wraps the contract-fuel mapper's reverse step, which turns a fuel data presentation model into a
 * FuelUiModel as a Single. The use case only delegates.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel2.FuelDataPresentationModel
import com.fenbelix.edf.readings.ContractFuelMapper
import io.reactivex.Single
import javax.inject.Inject

class FuelFromContractUseCase @Inject constructor(private val temporaryRepository: ContractFuelMapper) {
    fun execute(contractWithAccountStatusAndNextBestActionPresentationModel: FuelDataPresentationModel): Single<FuelUiModel> =
            temporaryRepository.toFuelUiModel(contractWithAccountStatusAndNextBestActionPresentationModel)
}
