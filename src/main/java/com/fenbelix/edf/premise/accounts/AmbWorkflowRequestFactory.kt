/*
 * Builds the request that starts a pay-as-you-go top-up workflow from the locally held account
 * statuses. createWorkflowRequest loads the statuses once and keeps only accounts whose first
 * contract is SMETS2. It reads the customer type, mobile number, address and contact email from
 * the first of those accounts. Points of delivery are looked up per fuel only when the chosen
 * payment fuel needs them, and emailIfNoMobile decides which contact detail goes out. The result
 * is emitted as a Single, so any exception thrown while mapping reaches subscribers as an error.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAmbWorkflowRequest
import com.fenbelix.edf.datetime.TimeCalculator
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.FuelTypeLocal
import com.fenbelix.edf.domain.premise.model.contract.SmartMeterTypeLocal
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import com.fenbelix.edf.topup.model.mapper.AddressFormatter
import com.fenbelix.edf.topup.model.mapper.CustomerTypeMapper
import io.reactivex.Single
import javax.inject.Inject

class AmbWorkflowRequestFactory @Inject constructor(
    private val localAccountStatusProvider: AccountsStatusUseCase,
    private val adhocDateProvider: TimeCalculator,
    private val customerTypeMapper: CustomerTypeMapper,
    private val getAddress: AddressFormatter
) {
    fun createWorkflowRequest(
        dateAndTime: Long,
        customerID: String,
        premiseNumber: String,
        electricityAccountNumber: String?,
        gasAccountNumber: String?,
        firstName: String?,
        lastName: String?,
        salutation: String?,
        fuelTypeForPayment: PaygFuelType
    ): Single<CreateAmbWorkflowRequest> {
        // All the work runs inside map on the status Single. If no SMETS2 account is found,
        // first() throws NoSuchElementException and the Single fails instead of emitting a
        // request.
        return localAccountStatusProvider.getAccountsStatus()
            .map { accountStatusList ->
                // 1) Collect the SMETS2 accounts.
                val smets2accounts = mutableListOf<AccountsStatusLocalModel>()
                accountStatusList.forEach {
                    // Only the first contract decides, and an account with an empty contracts list
                    // throws here.
                    if (it.contracts.first().smartMeterCode == SmartMeterTypeLocal.SMETS2.code)
                        smets2accounts.add(it)
                }
                // 2) Get customer type code
                val customerTypeCode =
                    customerTypeMapper.toCustomerCode(smets2accounts.first().customerType.toString())

                // 3) Get electricity POD, or null if electricity is not to be topped up.
                val electricityPointOfDelivery =
                    if (fuelTypeForPayment == PaygFuelType.ELECTRICITY || fuelTypeForPayment == PaygFuelType.DUAL_FUEL) {
                        // Example: for DUAL_FUEL with SMETS2 accounts [gas with G1, electricity
                        // with E1], both lookups run, giving E1 here and G1 for gas. For GAS this
                        // value stays null.
                        findElectricityPointOfDelivery(smets2accounts)
                    } else null

                // 4) Get gas POD, or null if gas is not to be topped up.
                val gasPointOfDelivery =
                    if (fuelTypeForPayment == PaygFuelType.GAS || fuelTypeForPayment == PaygFuelType.DUAL_FUEL) {
                        findGasPointOfDelivery(smets2accounts)
                    } else null
                // 5) Get mobile number
                val mobilePhoneNumber = smets2accounts.first().mobilePhoneNumber
                // 6) Build workflow request.
                CreateAmbWorkflowRequest(
                    customerID,
                    customerTypeCode,
                    electricityAccountNumber,
                    electricityPointOfDelivery,
                    firstName,
                    gasAccountNumber,
                    gasPointOfDelivery,
                    lastName,
                    mobilePhoneNumber,
                    premiseNumber,
                    adhocDateProvider.addTwoDays(dateAndTime),
                    dateAndTime,
                    adhocDateProvider.addLeeway(dateAndTime),
                    salutation,
                    getAddress.formatAddress(smets2accounts.first().address),
                    emailIfNoMobile(smets2accounts.first().mobilePhoneNumber, smets2accounts.first().contactEmail)
                )
            }
    }

    /**
     * Returns the point of delivery of the first account whose first contract is electricity and
     * has a non-null value. Accounts with null or empty contracts are skipped, and an electricity
     * contract with a null point of delivery lets the search continue.
     */
    private fun findElectricityPointOfDelivery(accounts: MutableList<AccountsStatusLocalModel>): String? {
        var electricityPointOfDelivery: String? = null
        for (account in accounts) {
            if (account.contracts == null || account.contracts.isEmpty())
                continue
            val contract = account.contracts[0]
            if (contract.fuelType == FuelTypeLocal.ELECTRICITY) {
                electricityPointOfDelivery = contract.pointOfDelivery
            }
            if (electricityPointOfDelivery != null)
                break
        }
        return electricityPointOfDelivery
    }

    /**
     * Gas counterpart of the electricity finder, with the same skip and stop rules. It returns
     * null when no gas contract has a point of delivery.
     */
    private fun findGasPointOfDelivery(accounts: MutableList<AccountsStatusLocalModel>): String? {
        var gasPointOfDelivery: String? = null
        for (account in accounts) {
            if (account.contracts == null || account.contracts.isEmpty())
                continue
            val contract = account.contracts[0]
            if (contract.fuelType == FuelTypeLocal.GAS) {
                gasPointOfDelivery = contract.pointOfDelivery
            }
            if (gasPointOfDelivery != null)
                break
        }
        return gasPointOfDelivery
    }

    /**
     * The email is returned only when there is no mobile number, so the request never carries
     * both.
     */
    private fun emailIfNoMobile(mobile: String?, email: String?): String? {
        if (mobile != null)
            return null
        else return email
    }
}
