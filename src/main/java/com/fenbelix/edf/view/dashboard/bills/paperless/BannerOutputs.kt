/*
 * Declares the three streams the paperless banner view observes, each a Unit signal carrying no
 * payload.
 */
package com.fenbelix.edf.view.dashboard.bills.paperless

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface BannerOutputs : FormOutputs {
    fun observeSetUiToPaperlessFree(): Observable<Unit>
    fun observeShowError(): Observable<Unit>
    fun observeShowDialogAndNavigate(): Observable<Unit>
}
