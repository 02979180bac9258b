/*
 * Extends the form inputs with one call that requests navigation to a preference destination.
 */
package com.fenbelix.edf.di.payment

import com.fenbelix.edf.viewmodel.FormInputs

interface PreferencesInputs : FormInputs {
    fun navigateTo(destination: PreferencesDestination)
}
