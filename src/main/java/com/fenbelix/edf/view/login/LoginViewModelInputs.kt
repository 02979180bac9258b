/*
 * Declares the events the login view sends its view model, from credential edits and button clicks
 * to pauses and payment-type resets.
 */
package com.fenbelix.edf.view.login

import com.fenbelix.edf.viewmodel.FormInputs

interface LoginViewModelInputs : FormInputs {

    fun onLoginWithCredentials(username: String, password: String)

    fun onCredentialsChanged(username: String, password: String)

    fun onForgotPasswordClicked()

    fun onForgotEmailClicked()

    fun onSupportFingerprint()

    fun onViewPaused()

    fun onLoginClicked()

    fun resetPaymentType()
}
