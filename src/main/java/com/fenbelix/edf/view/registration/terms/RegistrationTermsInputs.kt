/*
 * Actions the terms screen sends to its view model: register, scroll-button clicks and checkbox
 * state.
 */
package com.fenbelix.edf.view.registration.terms

import com.fenbelix.edf.domain.registration.PreRegistrationUserData
import com.fenbelix.edf.viewmodel.FormInputs

interface RegistrationTermsInputs: FormInputs {

    fun register(data: PreRegistrationUserData?)

    fun onButtonClicked()

    fun setTermsChecked(checked: Boolean)
}
