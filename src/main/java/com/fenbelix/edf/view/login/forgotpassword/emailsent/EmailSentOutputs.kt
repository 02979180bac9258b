/*
 * Resend result events that the email-sent screen observes, in addition to the shared form
 * outputs.
 */
package com.fenbelix.edf.view.login.forgotpassword.emailsent

import com.fenbelix.edf.viewmodel.FormOutputs

import io.reactivex.Observable

interface EmailSentOutputs: FormOutputs {

	fun resendSuccessEvents(): Observable<Unit>
	fun resendErrorEvents(): Observable<Unit>
}
