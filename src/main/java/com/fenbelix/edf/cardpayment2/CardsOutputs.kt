/*
 * Form outputs for the cards screen: navigation flag, progress visibility and a reload signal.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface CardsOutputs : FormOutputs {
    fun navigate(): Observable<Boolean>
    fun getProgressStream(): Observable<Boolean>
    fun getLoadCardsStream(): Observable<Unit>
}
