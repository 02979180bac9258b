package com.fenbelix.edf.dashboard

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.summary.ToolbarContractSummary
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import io.reactivex.Observable

/**
 * Streams the dashboard view subscribes to for the smart meter booking, the customer's name, the
 * tab, the toolbar title, the contract summary and navigation.
 */
interface DashboardOutputs : FormOutputs {
    fun smartMeterBookingUrl(): Observable<String>
    fun customerName(): Observable<String>

    fun tabSelection(): Observable<DashBoardFragment.DashboardMode>

    fun readingsTitle(): Observable<Int>

    fun contractSummary(): Observable<ToolbarContractSummary>

    /**
     * Each emitted DashboardState names the screen or step the view should move to.
     */
    fun navigate(): Observable<DashboardState>

    fun showSmartMeterBooking(): Observable<Unit>
}
