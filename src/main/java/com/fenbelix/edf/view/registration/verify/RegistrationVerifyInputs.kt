/*
 * Actions the verify screen sends: resend email and close.
 */
package com.fenbelix.edf.view.registration.verify

import com.fenbelix.edf.viewmodel.FormInputs

interface RegistrationVerifyInputs : FormInputs {
    fun resendEmail(email: String?)
    fun close()
}
