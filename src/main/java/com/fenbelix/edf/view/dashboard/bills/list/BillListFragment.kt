/*
 * Runs the bill list screen. onStart titles the toolbar, builds a fresh adapter whose callbacks
 * call into the view model, and subscribes the adapter to the view model's bill stream. A tap on a
 * bill's download icon logs an analytics event and runs the view model's download on the io
 * schedulers. Success opens the bill viewer with the downloaded file; failure logs the error and
 * restores the row's download icon through the adapter. The current-bill tooltip opens the
 * back-of-bill view instead. All subscriptions go into the base class's subscriptions container.
 */
package com.fenbelix.edf.view.dashboard.bills.list

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.edf.mobile.R
import com.fenbelix.edf.analytics.BillAndPayScreen
import com.fenbelix.edf.analytics.Screen
import com.fenbelix.edf.analytics.event.ApiErrorEvent
import com.fenbelix.edf.analytics.event.BillDownloadEvent
import com.fenbelix.edf.analytics.event.ViewBackbillEvent
import com.fenbelix.edf.binding.BaseButtonListBinding
import com.fenbelix.edf.base.BaseFragment
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import com.fenbelix.edf.view.dashboard.bills.view.ViewBillFragment
import io.reactivex.rxkotlin.addTo
import io.reactivex.functions.Consumer
import java.io.File
import kotlinx.android.synthetic.main.fragment_bill_list.*

class BillListFragment : BaseFragment<BillListViewModel, BaseButtonListBinding>() {

    override val screenEvent: Screen = BillAndPayScreen.previousBills

    override val bindingLayout = R.layout.fragment_bill_list

    // Created on first use through the injected factory and scoped to this fragment.
    override val viewModel by lazy { ViewModelProviders.of(this, vmFactory).get(BillListViewModel::class.java) }

    // Setup runs on every start, so each restart installs a new adapter and a new subscription to
    // the bill stream.
    override fun onStart() {
        super.onStart()
        setupToolbar()
        setupBillList()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showMenuCloseButton()
    }

    private fun setupToolbar() {
        toolbar.title = getString(R.string.bill_list_home_title)
    }

    private fun setupBillList() {
        bills_tooltip_current_view.setOnClickListener {
            jarvis.logAnalyticsEvent(ViewBackbillEvent("current"))
            navigateToViewBill()
        }

        val adapter = BillListAdapter(
            isCached = { viewModel.isBillCached(it) },
            downloadClick = { bill, period -> onDownloadRequested(bill, period) }
        )

        bill_recycler.adapter = adapter
        val linearLayoutManager = LinearLayoutManager(context)
        bill_recycler.layoutManager = linearLayoutManager
        // Repeated starts reuse the same RecyclerView, so this check stops a divider being added
        // again each time.
        if (bill_recycler.itemDecorationCount == 0) {
            bill_recycler.addItemDecoration(DividerItemDecoration(context, linearLayoutManager.orientation))
        }

        // Each emitted list replaces the adapter's rows; an error is only logged and leaves the
        // rows shown as they are.
        viewModel.getBills()
            .subscribe(BillsObserver(adapter), { jarvis.logError("Error getting bill list", it) })
            .addTo(subscriptions)
    }

    // period is the adapter position of the tapped row.
    private fun onDownloadRequested(bill: Bill, period: Int) {
        jarvis.logAnalyticsEvent(BillDownloadEvent(billPeriod(period)))
        viewModel.onDownload(bill, period)
            .compose(schedulers.flowableIoSchedulers())
            .subscribe({ navigateToViewBillWithFile(it, bill) },
                {
                    // The error path reaches the current adapter through bill_recycler and rebinds
                    // the row at period. A null error message is logged as the text "null".
                    jarvis.logError("Error downloading bill", it)
                    jarvis.logAnalyticsEvent(ApiErrorEvent("apiError", it.message.toString()))
                    (bill_recycler.adapter as BillListAdapter).downloadFailed(bill, period)
                }
            )
            .addTo(subscriptions)
    }

    private fun navigateToViewBill() {
        val args = ViewBillFragment.createBackOfBillArgs()
        findNavController().navigate(R.id.goToViewBillFromBillList, args)
    }

    private fun navigateToViewBillWithFile(file: File, bill: Bill) {
        // Uses the same formatter as the list rows, so the viewer shows the date in the same form.
        val billDate = BillListAdapter.formatBillDate(bill.billDate)
        val args = ViewBillFragment.createBillArgs(file, billDate, bill.invoiceUrl)
        findNavController().navigate(R.id.goToViewBillFromBillList, args)
    }

    // Passes each emitted list to updateBills, which also clears any pending downloads.
    private class BillsObserver(private val adapter: BillListAdapter) : Consumer<List<Bill>> {
        override fun accept(billsList: List<Bill>) {
            adapter.updateBills(billsList)
        }
    }

    private fun billPeriod(period: Int) = "current"
}
