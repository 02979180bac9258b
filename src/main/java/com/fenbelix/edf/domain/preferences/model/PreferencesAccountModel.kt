/*
 * Billing flags for one account; isReadReminder is a String defaulting to "01".
 */
package com.fenbelix.edf.domain.preferences.model

class PreferencesAccountModel(
        val account: String = "",
        val isEmailBill: Boolean = false,
        val isPaperBill: Boolean = false,
        val isReadReminder: String = "01"
)
