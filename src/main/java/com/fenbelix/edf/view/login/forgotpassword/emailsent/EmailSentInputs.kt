/*
 * Actions the email-sent screen sends to its view model.
 */
package com.fenbelix.edf.view.login.forgotpassword.emailsent

import com.fenbelix.edf.viewmodel.FormInputs

interface EmailSentInputs: FormInputs {

	fun sendResetEmail(email: String)
	fun finishScreen()
}
