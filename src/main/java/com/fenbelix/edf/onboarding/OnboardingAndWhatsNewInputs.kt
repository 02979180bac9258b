/*
 * Events the view sends to the presenter when a page's Done button is tapped, keyed by button id.
 */
package com.fenbelix.edf.onboarding

import com.fenbelix.edf.viewmodel.FormInputs

interface OnboardingAndWhatsNewInputs : FormInputs {
    fun onDoneClicked(buttonId: Int)
    fun onDoneCloseClicked(buttonId: Int)
}
