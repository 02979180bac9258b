/*
 * Wraps two injected mappers so that each direction of conversion, to FuelUiModel and to Contract,
 * comes back as an already-completed Single. Single.just evaluates its argument immediately, so
 * the mapping runs when the method is called, not on subscription. A mapper exception is therefore
 * thrown to the caller rather than emitted as a Single error.
 */
package com.fenbelix.edf.readings

import com.fenbelix.edf.readings.mapper.FuelToContractMapper
import com.fenbelix.edf.readings.mapper.FuelUiModelMapper
import com.fenbelix.edf.fuel2.FuelDataPresentationModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import io.reactivex.Single
import javax.inject.Inject

class ContractFuelMapper @Inject constructor(private val fuelUiModelToContractMapper: FuelToContractMapper,
                         private val contractToFuelUiModelMapper: FuelUiModelMapper) {

    fun toFuelUiModel(contractWithExtras: FuelDataPresentationModel): Single<FuelUiModel> =
            Single.just(contractToFuelUiModelMapper.map(contractWithExtras))

    fun toContract(fuelUiModel: FuelUiModel): Single<Contract> =
            Single.just(fuelUiModelToContractMapper.map(fuelUiModel))
}
