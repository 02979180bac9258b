/*
 * Turns the accounts a customer selected, plus the results of gas and electricity top-ups, into
 * placeholder items for the balance screen while balances refresh. buildBalanceUpdateItems walks
 * the accounts and uses the private helpers to attach the same payment flags, references and
 * amounts to each item. It also copies in the previous balances and update times passed by the
 * caller. The public has, reference and amount methods read the same top-up response lists,
 * matching entries by the exact strings Gas and Electricity.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.adhoc.model.TopupElecData
import com.fenbelix.edf.adhoc.model.TopupGasDataWithTimeOfApi
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import com.fenbelix.edf.fuel.FuelType
import javax.inject.Inject

class BalanceUpdateItemBuilder @Inject constructor() {

    fun buildBalanceUpdateItems(
        selectedAccountsList: List<AccountStatusUiModel>,
        gasData: TopupGasDataWithTimeOfApi?,
        elecData: TopupElecData?,
        previousElecBalance: String?,
        previousGasBalance: String?,
        previousUpdateTimeGas: String?,
        previousUpdateTimeElec: String?

    ): ArrayList<PaygHubDataModel> {
        val balanceUpdateModels = ArrayList<PaygHubDataModel>()
        // Adds one item per selected account whose first contract is SMETS2 and whose fuel is
        // electricity or gas. Any other account adds nothing, so an empty input or no SMETS2
        // accounts gives an empty list.
        for (account in selectedAccountsList) {
            // first() throws NoSuchElementException if an account has no contracts.
            val contract = account.contracts.first()
            if (contract.smartMeterCode == SmartMeterTypeLocal.SMETS2.code) {
                // one item for each SMETS2 electricity or gas account
                if (contract.fuelType == FuelType.ELECTRICITY) {
                    // The payment fields describe both fuels' top-ups, not just this account's
                    // fuel. Example: SMETS2 electricity and gas accounts, with gasData holding one
                    // Gas response (utrn X) and elecData null, give two items. Both have
                    // isGasPaymentDone true, gasUtrn X, isElecPaymentDone false and elecUtrn null.
                    balanceUpdateModels.add(
                        PaygHubDataModel(
                            fuelType = contract.fuelType,
                            isLoading = true,
                            updatedAt = "We're updating your balance",
                            isGasPaymentDone = containsGas(gasData),
                            isElecPaymentDone = containsElectricity(elecData),
                            gasUtrn = getGasReference(gasData),
                            elecUtrn = getElectricityReference(elecData),
                            gasAmount = getGasPaymentAmount(gasData),
                            elecAmount = getElectricityPaymentAmount(elecData),
                            previousElecBalance = previousElecBalance,
                            previousGasBalance =previousGasBalance,
                            previousUpdateTimeGas = previousUpdateTimeGas,
                            previousUpdateTimeElec = previousUpdateTimeElec))
                } else if (contract.fuelType == FuelType.GAS) {
                    // Same fields as the electricity item; only fuelType, taken from the contract,
                    // differs.
                    balanceUpdateModels.add(
                        PaygHubDataModel(
                            fuelType = contract.fuelType,
                            isLoading = true,
                            updatedAt = "We're updating your balance",
                            isGasPaymentDone = containsGas(gasData),
                            isElecPaymentDone = containsElectricity(elecData),
                            gasUtrn = getGasReference(gasData),
                            elecUtrn = getElectricityReference(elecData),
                            gasAmount = getGasPaymentAmount(gasData),
                            elecAmount = getElectricityPaymentAmount(elecData),
                            previousElecBalance = previousElecBalance,
                            previousGasBalance =previousGasBalance,
                            previousUpdateTimeGas = previousUpdateTimeGas,
                            previousUpdateTimeElec = previousUpdateTimeElec)
                    )
                }
            }
        }
        return balanceUpdateModels
    }

    /**
     * Returns true as soon as one response in the gas data has fuel type Gas. Null data, or a null
     * or empty list, gives false, and the match is case-sensitive.
     */
    private fun containsGas(gasData: TopupGasDataWithTimeOfApi?): Boolean {
        var containsGas = false
        if (gasData != null && !gasData.listAdhocTopUpResponse.isNullOrEmpty()) {
            for (gasDataResponse in gasData.listAdhocTopUpResponse) {
                if (gasDataResponse.fuelType == "Gas") {
                    containsGas = true
                    break
                }
            }
        }
        return containsGas
    }

    /**
     * Electricity version of the same test, matching the exact string Electricity.
     */
    private fun containsElectricity(elecData: TopupElecData?): Boolean {
        var containsElec = false
        if (elecData != null && !elecData.listAdhocTopUpResponse.isNullOrEmpty()) {
            for (elecDataResponse in elecData.listAdhocTopUpResponse) {
                if (elecDataResponse.fuelType == "Electricity") {
                    containsElec = true
                    break
                }
            }
        }
        return containsElec
    }

    /**
     * Public form of the gas test, giving the same result as containsGas for the same input.
     */
    fun hasGas(gasData: TopupGasDataWithTimeOfApi?): Boolean {
        var containsGas = false
        if (gasData != null && !gasData.listAdhocTopUpResponse.isNullOrEmpty()) {
            for (gasDataResponse in gasData.listAdhocTopUpResponse) {
                if (gasDataResponse.fuelType == "Gas") {
                    containsGas = true
                    break
                }
            }
        }
        return containsGas
    }

    /**
     * Public form of the electricity test, with the same result as containsElectricity.
     */
    fun hasElectricity(elecData: TopupElecData?): Boolean {
        var containsElec = false
        if (elecData != null && !elecData.listAdhocTopUpResponse.isNullOrEmpty()) {
            for (elecDataResponse in elecData.listAdhocTopUpResponse) {
                if (elecDataResponse.fuelType == "Electricity") {
                    containsElec = true
                    break
                }
            }
        }
        return containsElec
    }

    /**
     * Scans the whole list without stopping, so the reference of the last Gas response wins. It
     * returns null when there is no data, no list or no Gas entry.
     */
    fun getGasReference(gasData: TopupGasDataWithTimeOfApi?): String? {
        var utrn: String? = null
        if (gasData != null) {
            if (gasData.listAdhocTopUpResponse != null) {
                for (response in gasData.listAdhocTopUpResponse) {
                    if (response.fuelType == "Gas") {
                        utrn = response.utrn
                    }
                }
            }
        }
        return utrn
    }

    /**
     * Same last-match rule for Electricity responses: with entries [Electricity U1, Electricity
     * U2] the result is U2.
     */
    fun getElectricityReference(elecData: TopupElecData?): String? {
        var utrn: String? = null
        if (elecData != null) {
            if (elecData.listAdhocTopUpResponse != null) {
                for (response in elecData.listAdhocTopUpResponse) {
                    if (response.fuelType == "Electricity") {
                        utrn = response.utrn
                    }
                }
            }
        }
        return utrn
    }

    /**
     * Returns the payment amount of the last gas response, or null.
     */
    fun getGasPaymentAmount(gasData: TopupGasDataWithTimeOfApi?): String? {
        var paymentAmount: String? = null
        if (gasData != null) {
            if (gasData.listAdhocTopUpResponse != null) {
                for (response in gasData.listAdhocTopUpResponse) {
                    if (response.fuelType == "Gas") {
                        paymentAmount = response.paymentAmount
                    }
                }
            }
        }
        return paymentAmount
    }

    /**
     * Electricity counterpart of the gas amount lookup, also keeping the amount of the last
     * matching response.
     */
    fun getElectricityPaymentAmount(electricityData: TopupElecData?): String? {
        var paymentAmount: String? = null
        if (electricityData != null) {
            if (electricityData.listAdhocTopUpResponse != null) {
                for (response in electricityData.listAdhocTopUpResponse) {
                    if (response.fuelType == "Electricity") {
                        paymentAmount = response.paymentAmount
                    }

                }
            }
        }
        return paymentAmount
    }

}
