package com.fenbelix.edf.view.dashboard.bills

import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * Streams the bills view exposes, on top of the form outputs.
 */
interface BillsViewInputs : FormOutputs {
	fun closeClicks(): Observable<Unit>
	fun retryClicks(): Observable<Unit>
	fun errorMessages(): Observable<String>
}
