/*
 * Declares the two taps this screen forwards to its view model.
 */
package com.fenbelix.edf.view.registration.alreadyregistered

import com.fenbelix.edf.viewmodel.FormInputs

interface AlreadyRegisteredInputs : FormInputs {
    fun resetPassword()
    fun login()
}
