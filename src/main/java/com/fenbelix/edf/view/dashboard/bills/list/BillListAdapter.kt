/*
 * Shows one row per bill with its date, balance and a download icon that switches to a downloading
 * indicator while a network download runs. The hosting screen supplies two callbacks: isCached,
 * asked when the icon is tapped, and downloadClick, which receives the bill and its adapter
 * position. Tapping an uncached bill's icon records its invoice URL in pendingUrls, so any rebind
 * of that row keeps the downloading indicator. updateBills empties pendingUrls along with the
 * list, and downloadFailed removes a single URL and rebinds that row.
 */
package com.fenbelix.edf.view.dashboard.bills.list

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.view.dashboard.bills.model.Bill
import kotlinx.android.synthetic.main.bill_item.view.*
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class BillListAdapter(
    private val isCached: (Bill) -> Boolean,
    private val downloadClick: (Bill, Int) -> Any
) : RecyclerView.Adapter<BillListAdapter.BillViewHolder>() {

    /**
     * The adapter's own copy of the rows; updateBills replaces it as a whole, and positions index
     * into it.
     */
    private val bills = mutableListOf<Bill>()

    // Invoice URLs whose download has already been requested
    private val pendingUrls = mutableListOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.bill_item, parent, false)
        return BillViewHolder(view, parent.context)
    }

    fun updateBills(bills: List<Bill>) {
        // Dropping pending URLs on a new list means every row of the new list binds with its
        // download icon showing.
        pendingUrls.clear()
        this.bills.clear()
        this.bills.addAll(bills)
        notifyDataSetChanged()
    }

    /**
     * Shows the download icon again on a bill whose download failed, so it can be retried.
     */
    fun downloadFailed(bill: Bill, position: Int) {
        pendingUrls.remove(bill.invoiceUrl)
        // The rebind finds the URL no longer pending, so bindDownloadClick shows the download icon
        // and sets a fresh click listener.
        notifyItemChanged(position)
    }

    override fun getItemCount() = bills.size

    override fun onBindViewHolder(holder: BillViewHolder, position: Int) {
        holder.bindBill(position)
    }

    inner class BillViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

        fun bindBill(position: Int) {
            val bill = bills[position]

            // Rows with a null or empty invoice URL hide both icons and get no listener, so
            // nothing can be downloaded from them.
            if (TextUtils.isEmpty(bill.invoiceUrl)) {
                itemView.download_icon.visibility = View.GONE
                itemView.downloading_icon.visibility = View.GONE
            } else {
                bindDownloadClick(position)
            }

            itemView.bill_date.text = formatBillDate(bill.billDate)
            itemView.bill_amount.text =
                context.getString(R.string.account_balance_format, bill.accountBalanceAmount)
        }

        private fun bindDownloadClick(position: Int) {
            val bill = bills[position]

            // A pending row only shows the indicator and gets no new listener, so it can't be
            // tapped again until downloadFailed or updateBills clears it.
            if (pendingUrls.contains(bill.invoiceUrl))
                updateIcons(isDownloading = true)
            else {
                //Clear ViewHolder
                updateIcons(isDownloading = false)

                // The listener captures the bill and position at bind time and passes that
                // position on as the row's period.
                itemView.download_icon.setOnClickListener {
                    // Cached bills keep the download icon, since their file is expected without a
                    // network wait.
                    val cached = isCached(bill)
                    if (!cached)
                        updateIcons(isDownloading = true)
                    downloadClick.invoke(bill, position)
                    // Only network downloads are tracked, so a rebind keeps the download icon for
                    // cached bills.
                    if (!cached)
                        pendingUrls.add(bill.invoiceUrl!!)
                }
            }
        }

        private fun updateIcons(isDownloading: Boolean) {
            itemView.download_icon.visibility = if (isDownloading) View.GONE else View.VISIBLE
            itemView.downloading_icon.visibility = if (isDownloading) View.VISIBLE else View.GONE
        }
    }

    companion object {
        // Converts a yyyy-MM-dd date into the displayed "d MMM yyyy" form
        fun formatBillDate(input: String): String {
            // Parses the stored date and formats it with Joda's default locale, e.g. "2019-03-05"
            // becomes "5 Mar 2019". Input that doesn't match the pattern makes parse throw.
            val dt = DateTime.parse(input, DateTimeFormat.forPattern("YYYY-MM-dd"))
            return dt.toString("d MMM yyyy")
        }
    }
}
