/*
 * Declares the streams the top-up details screen observes: details to show, navigation, and chat
 * dialog requests.
 */
package com.fenbelix.edf.payg.topup

import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface TopUpOutputs: FormOutputs {
    fun populateDetailsViewWithData(): Observable<TopUpUi>
    fun navigate(): Observable<TopUpDestination>
    fun showChatDialog(): Observable<Unit>
}
