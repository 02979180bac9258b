/*
 * Shows a list of top-ups in a RecyclerView and reports which row the user taps. setData swaps in
 * the whole list and redraws every row. On each bind, the adapter strips decimals from the amount
 * and wires a click on the row to topUpClicks. The view holder then fills the date, the fuel and
 * amount text, the fuel icon and a status icon. Click subscriptions gather in one
 * CompositeDisposable that is cleared when the adapter is detached from its RecyclerView.
 */
package com.fenbelix.edf.payg.topup

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.adhoc.model.PaymentStatus
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.base.DataBindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.text.DateFormatSymbols

/**
 * DataBindable lets callers push a fresh List<TopUpUi> through setData.
 */
class TopUpHistoryAdapter : RecyclerView.Adapter<TopUpHistoryAdapter.TopUpHistoryViewHolder>(), DataBindable<List<TopUpUi>> {
    override fun getItemCount(): Int = topUps.size
    /**
     * A PublishSubject does not replay, so only subscribers present at the moment of a tap receive
     * it.
     */
    val topUpClicks: PublishSubject<TopUpUi> = PublishSubject.create()
    private var topUps: List<TopUpUi> = listOf()
    /**
     * Holds the click subscriptions made in onBindViewHolder until onDetachedFromRecyclerView
     * clears them.
     */
    private val disposables = CompositeDisposable()

    override fun setData(data: List<TopUpUi>) {
        topUps = data
        // The whole list may have changed, so every row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    /**
     * Cuts the amount at its first dot, so "12.50" becomes "12" and "15" stays as it is. The
     * trimmed copy is both shown and emitted on click.
     */
    override fun onBindViewHolder(holder: TopUpHistoryViewHolder, position: Int) {
        val amount = topUps[position].amount
        val indexOfDecimal = amount.indexOf(".")
        val amountWithoutDecimals = if (indexOfDecimal != -1) amount.substring(0, indexOfDecimal) else amount
        val formattedTopUp = topUps[position].copy(amount = amountWithoutDecimals)

        // The click emits the trimmed copy, not the raw item in topUps.
        RxView.clicks(holder.itemView).subscribe { topUpClicks.onNext(formattedTopUp) }.addTo(disposables)

        holder.bindTopUp(formattedTopUp)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TopUpHistoryViewHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val rootView: View = layoutInflater.inflate(R.layout.top_up_history_item, parent, false)
        return TopUpHistoryViewHolder(rootView)
    }

    class TopUpHistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // Turns a "year-month-day" date into "day monthName year"
        private fun formatDate(string: String): String {
            val splitString = string.split("-")
            val year = splitString[0]
            val monthNumber = splitString[1]
            val day = splitString[2]
            // The months array is zero-based and uses the default locale, so month "04" gives
            // index 3, the fourth month name.
            val month = DateFormatSymbols().months[monthNumber.toInt() - 1]
            return "$day $month $year"
        }

        fun bindTopUp(topUp: TopUpUi) {
            // Written as a `when` expression, so every PaymentStatus must map to a resource.
            // SUCCESS gets a transparent colour, which shows no visible icon.
            val statusIconRes = when (topUp.transactionStatus) {
                PaymentStatus.SUCCESS -> R.color.transparent
                PaymentStatus.PENDING_NO_UTRN, PaymentStatus.PENDING_UTRN -> R.drawable.ic_clock_payg_top_up_pending
                PaymentStatus.FAILED -> R.drawable.ic_warning
            }

            val topUpDate: TextView = itemView.findViewById(ViewIds.topUpDate)
            topUpDate.text = formatDate(topUp.date)

            // The same cut at the first dot is applied here, so a TopUpUi bound directly still
            // shows whole units.
            val amount = topUp.amount
            val indexOfDecimal = amount.indexOf(".")
            val amountWithoutDecimals = if (indexOfDecimal != -1) amount.substring(0, indexOfDecimal) else amount
            val topUpFuelAndAmount: TextView = itemView.findViewById(ViewIds.topUpFuelAndAmount)
            // The string resource is formatted with the fuel title and trimmed amount, then parsed
            // as legacy-mode HTML so any markup in it is rendered.
            topUpFuelAndAmount.text = HtmlCompat.fromHtml(
                itemView.resources.getString(R.string.top_up_history_fuel_and_amount,
                    itemView.resources.getString(topUp.fuelType.titleRes), amountWithoutDecimals),
                HtmlCompat.FROM_HTML_MODE_LEGACY)

            val ico: ImageView = itemView.findViewById(ViewIds.fuelTypeIcon)
            ico.setImageResource(topUp.fuelType.iconRes)
            // Context.getDrawable also accepts the colour resource used for SUCCESS.
            itemView.findViewById<ImageView>(ViewIds.topUpStatusIcon).setImageDrawable(itemView.context.getDrawable(statusIconRes))
        }
    }
}
