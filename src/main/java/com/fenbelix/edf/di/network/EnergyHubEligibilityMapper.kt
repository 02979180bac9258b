/*
 * Turns an energy hub eligibility response into the local result model. Only the exact outcome
 * string checked below yields a filled eligibility model; any other outcome, or a missing result,
 * gives a result that carries the outcome and a null model. Accounts and their contracts are
 * copied field by field. The onboarding code is translated through the injected
 * OnBoardingStatusMapper, so unrecognised codes become UNKNOWN.
 */
package com.fenbelix.edf.di.network

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubAccountLocalModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubContractLocalModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubEligibilityModel
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.enegergyHubEligibility.response.EnergyHubEligibilityResponse
import com.fenbelix.edf.di.network.interceptor.OnBoardingStatusMapper
import javax.inject.Inject

class EnergyHubEligibilityMapper @Inject constructor(private val onBoardingEnumMapper: OnBoardingStatusMapper) :
    Mapper<EnergyHubEligibilityResponse, EnergyHubResultLocalModel>() {
    override fun map(from: EnergyHubEligibilityResponse): EnergyHubResultLocalModel {
        val contractsList = mutableListOf<EnergyHubAccountLocalModel>()
        // Declared as var because it is replaced with a fresh list for each account; reusing one
        // list would make every account share and accumulate the contracts of all earlier
        // accounts.
        var localContractsList = mutableListOf<EnergyHubContractLocalModel>()
        var energyHubEligibilityModel: EnergyHubEligibilityModel? = null

        // The outcome must match this string exactly and case-sensitively; any other outcome skips
        // the result even when one is present.
        if ((from.outcome == "success.smart.dataVis.eligibility.details-fetched")) {
                 if (from.result != null) {
                     from.result.accounts.onEach { accountsResponse ->
                         localContractsList = mutableListOf()
                         // A null contracts list leaves the fresh list empty, so the account is
                         // still added with no contracts rather than dropped.
                         accountsResponse.contracts?.forEach { contractResponse ->
                             localContractsList.add(
                                 EnergyHubContractLocalModel(
                                     consent = contractResponse.consent,
                                     consentDateChange = contractResponse.consentDateChange,
                                     contract = contractResponse.contract,
                                     division = contractResponse.division,
                                     hasYearlyConsumptionData = contractResponse.hasYearlyConsumptionData,
                                     isMultiRegister = contractResponse.isMultiRegister,
                                     isSmart = contractResponse.isSmart,
                                     moveOutDate = contractResponse.moveOutDate,
                                     smartActivationDate = contractResponse.smartActivationDate
                                 )
                             )
                         }
                         val energyHubAccountModel = EnergyHubAccountLocalModel(
                             account = accountsResponse.account,
                             contracts = localContractsList,
                             payType = accountsResponse.payType
                         )
                         contractsList.add(energyHubAccountModel)
                     }

                     // distinct() drops accounts that compare equal and keeps the first in
                     // response order, so two identical account entries become one.
                     energyHubEligibilityModel = EnergyHubEligibilityModel(
                         accounts = contractsList.distinct(),
                         isMultiMPAN = from.result.isMultiMPAN,
                         isSmartDataVisEligible = from.result.isSmartDataVisEligible,
                         onBoardingStatus = onBoardingEnumMapper.toOnBoardingStatus(from.result.onBoardingStatus)
                     )

                     return EnergyHubResultLocalModel(
                         outcome = from.outcome,
                         energyHubEligibilityModel
                     )
                 } else {
                     // A matching outcome without a result is reported with that outcome and a
                     // null model, the same shape as a non-matching outcome.
                     return EnergyHubResultLocalModel(
                         outcome = from.outcome,
                         null
                     )
                 }

        } else {
            return EnergyHubResultLocalModel(from.outcome, null)
        }
    }
}
