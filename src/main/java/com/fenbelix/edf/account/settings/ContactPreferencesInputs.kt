/*
 * Form actions a view sends in: whole-form validation, separate landline and mobile checks, and
 * saving the phone numbers.
 */
package com.fenbelix.edf.account.settings

import com.fenbelix.edf.viewmodel.FormInputs

interface ContactPreferencesInputs : FormInputs{
    fun validateForm(formData: PhoneFormData)
    fun validateLandline(formData: PhoneFormData)
    fun validateMobile(formData: PhoneFormData)
    fun changePhoneNumbers(formData: PhoneFormData)
}
