/*
 * Builds the FuelUiModel for one contract by running its helpers in a fixed order. The meter type
 * comes from the status's smart flag. The serial number and read details come from the contract,
 * pending reads and fuel type. The button state is computed next and feeds the closing meter view
 * state. That state, together with the meter type and read details, decides the smart meter view
 * visibility. The first read's category code is converted last.
 */
package com.fenbelix.edf.meterreading.mapping

import com.fenbelix.edf.domain.premise.model.contract.ContractStatusUiModel
import com.fenbelix.edf.readings.mapper.MeterReadsDetailsMapper
import com.fenbelix.edf.readings.mapper.MeterSerialNumberMapper
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.MeterReadCategory
import javax.inject.Inject

class MeterReadingPresentationFactory @Inject constructor(
        private val setupSmartEvaluator: ClosingMeterVisibility,
        private val meterTypeProvider: MeterTypeProvider,
        private val meterReadingButtonProvider: MeterReadingButtonProvider,
        private val closingMeterViewsStateProvider: ClosingMeterViewsStateProvider,
        private val serialNumberExtractor: MeterSerialNumberMapper,
        private val readingDataDetailTransformer: MeterReadsDetailsMapper
) {

    fun createContractPresentation(
            contract: Contract,
            contractStatus: ContractStatusUiModel,
            pendingReads: PendingReads?,
            nextBestActionUiModel: NextBestActionUiModel?,
            showSmart: Boolean?
    ): FuelUiModel {

        val meterType = meterTypeProvider.getMeterType(contractStatus.isSmartMeter)
        val serialNumber =
                serialNumberExtractor.findSerialNumber(contract, contractStatus.fuelType)
        val meterReadingItems = readingDataDetailTransformer.buildMeterReadsDetails(
                        contract,
                        pendingReads,
                        contractStatus.fuelType)

        // A null nextBestActionUiModel leads to the opening read evaluation, and a null showSmart
        // gives SUBMIT_FOR_INFORMATION.
        val meterReadingButtonState =
                meterReadingButtonProvider.getButtonState(
                        contractStatus,
                        nextBestActionUiModel,
                        showSmart
                )

        // Must follow the button state, because only ENTER_FINAL_READ makes the closing views
        // visible.
        val closingMeterViewsState =
                closingMeterViewsStateProvider.getViewState(contractStatus, meterReadingButtonState)

        // Depends on both results above, so it runs after them.
        val showSmartState =
            setupSmartEvaluator.shouldShowClosingMeter(
                meterType,
                closingMeterViewsState,
                meterReadingItems
            )

        // Category of the first recorded read; ACTUAL when none is given
        val firstReadCategory = contract.meterReadsDetails.firstOrNull()?.meterReadCategory
        // fromCode sees only non-empty codes, and later entries in meterReadsDetails never affect
        // the category.
        val meterReadCategory =
        if (!firstReadCategory.isNullOrEmpty()) {
            MeterReadCategory.fromCode(firstReadCategory)
        } else {
            MeterReadCategory.ACTUAL
        }

        // The contract supplies the account and contract ids; the status supplies the fuel type
        // and meter read status.
        return FuelUiModel(
            accountNumber = contract.account,
            contractId = contract.contract,
            fuelType = contractStatus.fuelType,
            meterType = meterType,
            meterSerialNumber = serialNumber,
            rateReadings = meterReadingItems,
            meterReadingButtonState = meterReadingButtonState,
            meterReadStatus = contractStatus.meterReadStatus,
            closingMeterViewsState = closingMeterViewsState,
            showSmartMeterView = showSmartState,
            meterReadCategory = meterReadCategory
        )
    }

}
