/*
 * Turns an account address into display text. Related fields are joined with spaces into up to six
 * lines, nulls are skipped, and blank lines are dropped before joining with newlines.
 */
package com.fenbelix.edf.di.marketing.customer

import com.fenbelix.edf.model.AccountAddressDomainModel
import javax.inject.Inject

class AddressFormatter @Inject constructor() {
    private fun joinWithSpaces(iterable: Iterable<String?>) =
        iterable.filterNotNull().joinToString(" ")

    fun formatAddress(address: AccountAddressDomainModel): String {
        // Example: if only city and postcode are set, the four grouped lines are empty and get
        // filtered out, giving "city\npostcode".
        return listOf(
            joinWithSpaces(listOf(address.companyName, address.postOfficeBox)),
            joinWithSpaces(listOf(address.thoroughfare, address.buildingName)),
            joinWithSpaces(listOf(address.houseNumber, address.subBuilding, address.street)),
            joinWithSpaces(listOf(address.location, address.district)),
            address.city,
            address.postcode
        ).filterNot { it.isNullOrBlank() }.joinToString("\n")
    }

}
