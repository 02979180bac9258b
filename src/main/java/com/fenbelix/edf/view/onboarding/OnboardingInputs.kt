/*
 * Declares the click inputs for onboarding's register and login buttons.
 */
package com.fenbelix.edf.view.onboarding

import com.fenbelix.edf.viewmodel.FormInputs

interface OnboardingInputs : FormInputs {
    fun onRegisterClicked()
    fun onLoginClicked()
}
