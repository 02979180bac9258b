/*
 * Form events for changing a password: a submit, forgot password, and two edit callbacks that the
 * view model handles the same way.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.viewmodel.FormInputs

interface ChangePasswordInputs : FormInputs {
    fun submitChange(formData: ChangePasswordFormData)
    fun onForgotPassword()
    fun onFieldsChanged(formData: ChangePasswordFormData)
    fun onFormEdited(formData: ChangePasswordFormData)
}
