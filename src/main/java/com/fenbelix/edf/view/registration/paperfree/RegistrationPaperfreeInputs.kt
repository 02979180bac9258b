package com.fenbelix.edf.view.registration.paperfree

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Paper-free step input; the button's click calls proceed.
 */
interface RegistrationPaperfreeInputs : FormInputs {
    /**
     * Proceed to next registration screen
     */
    fun proceed()
}
