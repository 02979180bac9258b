/*
 * Holds one account's bill settings; isReadReminder is a String, not Boolean.
 */
package com.fenbelix.edf.data.remote.model.request.preferences

data class PreferencesAccountRequest(
        val account: String,
        val isPaperBill: Boolean,
        val isEmailBill: Boolean,
        val isReadReminder: String
)
