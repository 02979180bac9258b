package com.fenbelix.edf.h.c0.payghub

import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * Streams the hub screen observes. They are hot subjects, so values emitted before subscribing are
 * lost.
 */
interface PaygHubOutputs : FormOutputs {
    /**
     * A flow of manage payg notifier action
     */
    fun navigate(): Observable<PaygManageAction>

    /**
     * A flow of adapter view values
     */
    fun observeAdapterViewValues(): Observable<BalanceViewValues>

    /**
     * An observable of view model's models for the recycler view
     */
    fun observeSetUpRecyclerView(): Observable<ArrayList<PaygHubDataModel>>
}
