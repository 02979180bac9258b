/*
 * Adds the two edit-email checks to the shared form inputs.
 */
package com.fenbelix.edf.cardpayment2.email

import com.fenbelix.edf.viewmodel.FormInputs

interface EditEmailInputs : FormInputs {
    fun validateEmail(email: String)
    fun onEmailChanged(email: String, repeatedEmail: String)
}
