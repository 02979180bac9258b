package com.fenbelix.edf.dashboard

import com.fenbelix.edf.viewmodel.FormOutputs
import com.fenbelix.edf.summary.ToolbarContractSummary
import com.fenbelix.edf.view.dashboard.DashBoardFragment
import io.reactivex.Observable

/**
 * Streams the dashboard view subscribes to for toolbar text, tab, badge, errors and navigation.
 */
interface DashboardOutputs : FormOutputs {
    fun title(): Observable<String>
    fun subtitle(): Observable<String>

    fun tabSelection(): Observable<DashBoardFragment.DashboardMode>

    fun badgeCount(): Observable<Int>

    fun errorState(): Observable<ToolbarContractSummary>

    /**
     * Each emitted DashboardState names the screen or step the view should move to.
     */
    fun navigate(): Observable<DashboardState>

    fun dismissal(): Observable<Unit>
}
