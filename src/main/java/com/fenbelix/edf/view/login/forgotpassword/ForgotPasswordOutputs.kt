/*
 * Streams the forgot-password screen observes: email validity, button enabled state and navigation
 * after a reset succeeds or fails.
 */
package com.fenbelix.edf.view.login.forgotpassword

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface ForgotPasswordOutputs : FormOutputs {
    fun navigateToEmailSentOnSuccess(): Observable<Unit>
    fun emailButtonEnabled(): Observable<Boolean>
    fun navigateToEmailSentOnError(): Observable<Unit>
    fun emailValid(): Observable<Boolean>
}
