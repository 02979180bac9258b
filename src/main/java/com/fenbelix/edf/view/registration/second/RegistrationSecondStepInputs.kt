/*
 * Actions the second registration step sends to its view model: updating both emails and
 * requesting remote validation.
 */
package com.fenbelix.edf.view.registration.second

import com.fenbelix.edf.viewmodel.FormInputs
import io.reactivex.Single

interface RegistrationSecondStepInputs : FormInputs {
    fun updateEmails(email: String, repeatedEmail: String)
    fun requestEmailValidation(email: String) : Single<Boolean>
}
