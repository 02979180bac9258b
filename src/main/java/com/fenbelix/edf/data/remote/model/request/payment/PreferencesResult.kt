/*
 * Pairs a customer ID with the preference accounts returned for it.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class PreferencesResult (
        val customerID : String,
        val accounts : List<PreferencesAccount>)
