/*
 * Declares the events that the password registration step sends to its view model.
 */
package com.fenbelix.edf.view.registration.third

import com.fenbelix.edf.viewmodel.FormInputs

interface RegistrationThirdInputs : FormInputs {
    fun onPasswordChanged(password: String)
    fun submit()
}
