/*
 * Declares the streams the auto top-up confirmation view listens to: the responses with their
 * cards, OK button visibility, a failure signal, the title and the animation resource id.
 */
package com.fenbelix.edf.autotopup

import com.fenbelix.edf.confirmation.title.ConfirmationTitleData
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface AutoTopUpConfirmationOutputs : FormOutputs {
    fun observeConfirmation(): Observable<ArrayList<AutoTopUpResponseUi>>
    fun observePrimaryOkButtonVisible(): Observable<Boolean>
    fun observeFailure(): Observable<Unit>
    fun observeTitle(): Observable<ConfirmationTitleData>
    fun observeAnimation(): Observable<Int>
}
