/*
 * Pairs the customer type with optional landline and mobile numbers.
 */
package com.fenbelix.edf.model

import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal

data class CustomerPhoneNumbersDomain(
        val customerTypeLocal: CustomerTypeLocal,
        val landlinePhoneNumber: String?,
        val mobilePhoneNumber: String?
)
