/*
 * Adds two home screen streams to the form outputs: greeting text and navigation destinations.
 */
package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable
import com.fenbelix.edf.cardpayment2.CardSelectorEvent as Destination

interface HomeOutputs : FormOutputs {
    fun observeUsername(): Observable<String>
    fun navigate(): Observable<Destination>
}
