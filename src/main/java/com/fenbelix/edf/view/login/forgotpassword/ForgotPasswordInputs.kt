/*
 * Actions the forgot-password screen sends: email edits and reset requests.
 */
package com.fenbelix.edf.view.login.forgotpassword

import com.fenbelix.edf.viewmodel.FormInputs

interface ForgotPasswordInputs : FormInputs {
    fun onEmailChanged(email: String)
    fun submitResetPassword(email: String)
}
