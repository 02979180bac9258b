/*
 * Converts one contract register response into its local model. Nullable text fields default to an
 * empty string, and the contract end date is parsed.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper

import com.fenbelix.edf.data.remote.model.response.tariff.ContractsTariffResponse
import com.fenbelix.edf.domain.premise.model.tariff.ContractsTariffLocalModel
import com.fenbelix.edf.util.validateAndParseDateTime
import org.joda.time.format.DateTimeFormat
import javax.inject.Inject

class ContractTariffToLocalMapper @Inject constructor() {

    /**
     * Built on the first toLocal call and reused for every later one.
     */
    private val dateFormat by lazy { DateTimeFormat.forPattern("yyyy-MM-dd") }

    /**
     * The end date goes through validateAndParseDateTime with the yyyy-MM-dd pattern. contract,
     * tariffDescription and tariffType are passed as they are, without defaults.
     */
    fun toLocal(contractsTariff: ContractsTariffResponse) = ContractsTariffLocalModel(
        contractsTariff.contract,
        contractsTariff.fuelName.orEmpty(),
        dateFormat.validateAndParseDateTime(contractsTariff.contractEndDate),
        contractsTariff.tariffDescription,
        contractsTariff.tariffType,
        contractsTariff.tariffComparisonRate.orEmpty(),
        contractsTariff.standingCharge.orEmpty(),
        contractsTariff.division.orEmpty(),
        contractsTariff.factGroup.orEmpty(),
        contractsTariff.meterType.orEmpty(),
        contractsTariff.isSmartFlag.orEmpty(),
        contractsTariff.registerUnitRate.orEmpty(),
        registerType = contractsTariff.registerType.orEmpty(),
        isGreenDealFlag = contractsTariff.isGreenDealFlag.orEmpty()
    )

}
