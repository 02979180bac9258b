/*
 * Submits a meter reading in three steps: load the account, build a request payload from the fuel
 * model and the account's contracts, then send it through the dashboard repository. The response
 * is mapped into a submission UI model. Nothing is sent until the account fetch succeeds.
 */
package com.fenbelix.edf.meter.injection

import com.fenbelix.edf.data.remote.model.response.meter.MeterSubmittedResponseMapper
import com.fenbelix.edf.data.remote.model.response.meter.PayloadContractToFuelUiModelTransformer
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiModel
import io.reactivex.Single
import javax.inject.Inject

class SubmitMeterReadingUseCase @Inject constructor(private val meterReadingRepository: DashboardRepository,
                                private val meterSubmittedResponseMapper: MeterSubmittedResponseMapper,
                                private val payloadContractToFuelUiModelTransformer: PayloadContractToFuelUiModelTransformer,
                                private val getAccountWithMetersUseCase: GetAccountWithMetersUseCase) {

  fun submitReading(fuelUiModel: FuelUiModel, isHeader: Boolean): Single<MeterSubmissionUiModel> {
    // A header submission is flagged with the string X; otherwise the flag is null.
    val headerFlag = if (isHeader) "X" else null
    return getAccountWithMetersUseCase.execute().flatMap { account ->
      val contracts = account.contracts ?: error("No contracts for Account")
      // A null contract list throws just above, so no request is made and the Single errors.
      val payload = payloadContractToFuelUiModelTransformer.applyContractDetails(fuelUiModel, contracts, headerFlag)
      meterReadingRepository.submitMeterReading(payload)
              .map { meterSubmittedResponseMapper.map(it) }
    }
  }

}
