/*
 * Builds a single comma-separated address line from the optional parts of an account address.
 */
package com.fenbelix.edf.topup.model.mapper

import com.fenbelix.edf.contract.model.AccountAddressLocalModel
import javax.inject.Inject

class AddressFormatter @Inject constructor() {
    /**
     * Nulls become empty strings, blank parts are dropped, and the rest are joined in fixed order;
     * e.g. only houseNumber "12" and postcode "AB1 2CD" give "12, AB1 2CD", and an all-empty
     * address gives "".
     */
    fun formatAddress(address: AccountAddressLocalModel) =
            listOf(
                    address.subBuilding ?: "",
                    address.buildingName ?: "",
                    address.houseNumber ?: "",
                    address.street ?: "",
                    address.city ?: "",
                    address.thoroughfare ?: "",
                    address.district ?: "",
                    address.postcode ?: ""
            ).filterNot { it.isBlank() }
                    .joinToString(", ")
}
