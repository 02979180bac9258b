/*
 * User actions on the account details form that its view model handles, on top of FormInputs.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.viewmodel.FormInputs

interface AccountDetailsInputs : FormInputs {
    fun onChangePhoneNumbers()
    fun onEmailChanged(email: String)
    fun onChangeEmail()
}
