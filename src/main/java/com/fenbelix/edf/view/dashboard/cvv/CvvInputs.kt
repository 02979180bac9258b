/*
 * Declares the single input that hands a CVV string to the view model.
 */
package com.fenbelix.edf.view.dashboard.cvv

import com.fenbelix.edf.viewmodel.FormInputs

/**
 * Inputs of [CvvViewModel].
 */

interface CvvInputs : FormInputs {
    fun setCvv(cvv: String?)
}
