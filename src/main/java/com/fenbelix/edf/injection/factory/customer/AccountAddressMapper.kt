/*
 * Converts the local account address into the domain address by passing its eleven fields straight
 * through. It holds no state, and CustomerMapper calls it whenever it builds a customer.
 */
package com.fenbelix.edf.injection.factory.customer

import com.fenbelix.edf.contract.model.AccountAddressLocalModel
import com.fenbelix.edf.model.AccountAddressDomainModel
import javax.inject.Inject

class AccountAddressMapper @Inject constructor() {

    /**
     * The arguments are positional and every target parameter is String?, so swapping two of them
     * would still compile while mixing up address parts.
     */
    fun mapAddress(accountAddress: AccountAddressLocalModel): AccountAddressDomainModel =
            AccountAddressDomainModel(accountAddress.companyName,
                    accountAddress.postOfficeBox,
                    accountAddress.location,
                    accountAddress.district,
                    accountAddress.city,
                    accountAddress.street,
                    accountAddress.buildingName,
                    accountAddress.subBuilding,
                    accountAddress.houseNumber,
                    accountAddress.thoroughfare,
                    accountAddress.postcode)

}
