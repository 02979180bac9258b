/*
 * Holds the accounts and customer ID for a meter search; both include flags default to null.
 */
package com.fenbelix.edf.data.remote.model.request.meter

data class MeterSearchRequest(
        val accounts: List<String>,
        val customerID: String,
        val includeMeterReads: Boolean? = null,
        val includeOpeningReads: Boolean? = null)
