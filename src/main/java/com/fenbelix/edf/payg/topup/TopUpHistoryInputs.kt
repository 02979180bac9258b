/*
 * Declares the view actions for top-up history: selection tracking and loading fuel types.
 */
package com.fenbelix.edf.payg.topup

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.adhoc.model.TopUpUi

interface TopUpHistoryInputs : FormInputs {
    fun trackTopUpSelected(topUp: TopUpUi)

    fun loadFuelTypes()
}
