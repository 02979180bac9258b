/*
 * Wraps an outcome string and the preferences result a save returns.
 */
package com.fenbelix.edf.data.remote.model.request.payment

data class PreferencesSaveResponse(
        val outcome : String,
        val result : PreferencesResult)
