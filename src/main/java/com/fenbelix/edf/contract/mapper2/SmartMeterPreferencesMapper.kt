/*
 * Builds a smart meter preferences save request from the domain model, carrying the customer, the
 * process and the contracts of one account.
 */
package com.fenbelix.edf.contract.mapper2

import com.fenbelix.edf.base.Mapper
import com.fenbelix.edf.data.remote.model.request.preferences.SmartMeterPreferencesAccountSaveRequestModel
import com.fenbelix.edf.data.remote.model.request.preferences.SmartMeterPreferencesContractSaveRequestModel
import com.fenbelix.edf.data.remote.model.request.preferences.SmartMeterPreferencesSaveRequest
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesModel
import javax.inject.Inject

class SmartMeterPreferencesMapper @Inject constructor(): Mapper<SmartMeterPreferencesModel, SmartMeterPreferencesSaveRequest>() {
    /**
     * Only the first account is sent, and any further accounts in the model are left out. first
     * throws NoSuchElementException when accounts is empty.
     */
    override fun map(from: SmartMeterPreferencesModel): SmartMeterPreferencesSaveRequest {
        return SmartMeterPreferencesSaveRequest(
            customerID = from.customerID,
            updateProcess = from.updateProcess,
            accounts = listOf(
                SmartMeterPreferencesAccountSaveRequestModel(
                    account = from.accounts.first().account,
                    contracts = mutableListOf<SmartMeterPreferencesContractSaveRequestModel>().apply {
                        // Each contract of that account is copied field for field, in its original
                        // order. An account with no contracts gives an empty contracts list.
                        for (contract in from.accounts.first().contracts) {
                            add(SmartMeterPreferencesContractSaveRequestModel(
                                contract = contract.contract,
                                division = contract.division,
                                consent = contract.consent
                            ))
                        }
                    }
                )
            )
    ) } }
