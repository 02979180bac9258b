/*
 * Declares the streams the top-up history screen observes: the history list, an empty-history
 * signal, a load-error signal, dual-fuel flags and the default fuel for an ad-hoc top up.
 */
package com.fenbelix.edf.payg.topup

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.Observable

interface TopUpHistoryOutputs : FormOutputs {
    fun observeNoTopUpHistory(): Observable<Unit>

    fun observeAdHocTopUp(): Observable<FuelType>

    fun observeDualFuel(): Observable<Boolean>

    fun observeTopUpHistory(): Observable<List<TopUpUi>>

    fun observeFuelTypeToggles(): Observable<Boolean>

    fun observeTopUpHistoryError(): Observable<Unit>
}
