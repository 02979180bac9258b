/*
 * Declares the calls a view makes into the top-up confirmation view model: confirming results,
 * going home and pressing OK.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse

import java.util.ArrayList

interface AdHocTopUpConfirmationInputs : FormInputs {
    fun confirmAdHocTopUps(adHocTopUpConfirmationList: ArrayList<AdhocTopUpResponse>)
    fun goHome()
    fun onOkClicked()
}
