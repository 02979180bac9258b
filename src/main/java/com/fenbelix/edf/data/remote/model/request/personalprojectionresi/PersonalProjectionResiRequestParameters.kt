/*
 * Bundles the parameters of a personal projection request, holding existing and new customer
 * details as the same type.
 */
package com.fenbelix.edf.data.remote.model.request.personalprojectionresi

/**
 * All thirteen properties are non-null and have no defaults, so callers must supply each.
 */
data class PersonalProjectionResiRequestParameters(
        val region: String,
        val customerType: String,
        val channel: String,
        val debug: String,
        val overwritten: String,
        val journey: String,
        val mode: String,
        val quoteDate: String,
        val desiredPayType: String,
        val withdrawnproducts: List<String>,
        val existingCustomerDetails: PersonalProjectionCustomerDetails,
        val newCustomerDetails: PersonalProjectionCustomerDetails,
        val hasInstallmentPlan: String
)
