/*
 * Keeps one boolean flag in SharedPreferences that records whether the form has been submitted.
 * Reading it gives false until the setter has stored a value.
 */
package com.fenbelix.edf.coronavirus

import android.content.SharedPreferences
import javax.inject.Inject

class CoronavirusPreferences @Inject constructor(private val preferences: SharedPreferences) {

    var isMedalliaFormSubmitted: Boolean
        get() = preferences.getBoolean(CORONAVIRUS_MEDALLIA_FORM_KEY, false)
        set(value) {
            // The write goes through both apply and commit on the same editor, so the flag is also
            // persisted synchronously before the setter returns.
            with(preferences.edit()) {
                putBoolean(CORONAVIRUS_MEDALLIA_FORM_KEY, value)
                apply()
                commit()
            }
        }

    companion object {
        private const val CORONAVIRUS_MEDALLIA_FORM_KEY = "CORONAVIRUS_MEDALLIA_FORM_KEY"
    }
}
