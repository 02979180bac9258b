/*
 * Gives the bill list screen its data and bill downloads. getBills hands out the injected
 * BehaviorSubject, which replays its latest list to each new subscriber, so every restart of the
 * fragment gets the current list. Emissions are moved onto the main thread. Cache checks and
 * downloads go through BillPdfSource. The view model serves as its own inputs and outputs.
 */
package com.fenbelix.edf.view.dashboard.bills.list

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.BillDownloadEvent
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.view.BillPdfSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject

class BillListViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val billCache: BillPdfSource,
    private val bills: BehaviorSubject<List<Bill>>
) :
    FormViewModel(application, jarvis, schedulerProvider),
    BillListInputs, BillListOutputs {

    override val inputs: BillListInputs
        get() = this

    override val outputs: BillListOutputs
        get() = this

    fun getBills(): Observable<List<Bill>> = bills.compose(schedulerProvider.observeOnMainObservable())

    /**
     * A bill with no invoice URL counts as not cached.
     */
    fun isBillCached(bill: Bill): Boolean = bill.invoiceUrl?.let { billCache.hasCachedPdf(it) } ?: false

    fun onDownload(bill: Bill, period: Int): Single<File> {
        jarvis.logAnalyticsEvent(BillDownloadEvent(periodLabel(period)))

        // Throws if invoiceUrl is null; the adapter only wires download taps for rows with a
        // non-empty URL.
        return billCache.downloadBillPdf(bill.invoiceUrl!!)
    }

    // Position 0 in the bill list is the current bill
    private fun periodLabel(period: Int) = if (period != 0) "previous" else "current"
}
