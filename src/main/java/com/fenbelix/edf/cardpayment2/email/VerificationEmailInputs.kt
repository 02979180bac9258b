/*
 * Adds the verification-email actions: resend, dismiss, and a conditional send.
 */
package com.fenbelix.edf.cardpayment2.email

import com.fenbelix.edf.viewmodel.FormInputs

interface VerificationEmailInputs : FormInputs {
    fun resendVerificationEmail()
    fun dismiss()
    fun sendVerificationEmail(send: Boolean)
}
