/*
 * Models customer data as a sealed state; the one variant shown, CustomerData, bundles account and
 * customer identifiers, type, fuel and two boolean flags.
 */
package com.fenbelix.edf.g.w.injection

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal

sealed class CustomerDataState {

    data class CustomerData(
        val accountNumber: String,
        val customerId: String,
        val customerJwt: String,
        val customerType: CustomerTypeLocal,
        val fuelType: String,
        val isEligible: Boolean,
        val isMultiMPAN: Boolean
    ) : CustomerDataState()
}
