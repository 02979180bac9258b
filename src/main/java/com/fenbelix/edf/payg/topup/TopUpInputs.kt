/*
 * Declares the actions the top-up details screen sends in: details, opening a top-up, and opening
 * chat.
 */
package com.fenbelix.edf.payg.topup

import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.viewmodel.FormInputs

interface TopUpInputs: FormInputs {
    fun setTopUpDetails(topUpDetails: TopUpUi?)
    fun openTopUp()
    fun openChat()
}
