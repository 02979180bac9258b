package com.fenbelix.edf.view.registration.first

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Input side of the first registration step; account type strings must name a ClientType constant,
 * ignoring case.
 */
interface RegistrationFirstInputs : FormInputs {
    /**
     * Validate all text input fields and update outputs
     *
     * @param accountNumber the user's account number text
     * @param postCode the user's postal code text
     * @param name the user's name text
     * @param isForgotEmailFlow whether the user has reached this screen via the 'forgot email' flow
     */
    fun validateInputs(accountNumber: String, postCode: String, name: String, isForgotEmailFlow: Boolean)

    /**
     * Check if the user is found and/or registered already
     */
    fun searchUser(accountNumber: String, postCode: String, name: String, accountType: String, isForgotEmailFlow: Boolean)

    /**
     * When account type changes update the input field hint
     */
    fun onAccountTypeSelected(accountType: String)
}
