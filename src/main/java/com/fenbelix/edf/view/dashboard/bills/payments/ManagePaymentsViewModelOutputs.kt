/*
 * Declares the streams the manage-payments view observes: the FormOutputs error, finish and
 * refreshing streams, plus navigation destinations.
 */
package com.fenbelix.edf.view.dashboard.bills.payments

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

interface ManagePaymentsViewModelOutputs: FormOutputs {
    override fun error(): Observable<Int>

    override fun finish(): Observable<Unit>

    fun navigate(): Observable<ManagePaymentsViewModel.Companion.Destination>

    override fun refreshing(): Observable<Boolean>
}
