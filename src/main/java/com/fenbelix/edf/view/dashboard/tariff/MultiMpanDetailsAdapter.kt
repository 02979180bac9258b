/*
 * Displays a list of tariff entries, one row per MultiMpanTariffDetailsUIModel, each showing a
 * tariff name and an end date. Callers pass the whole list through setData, which replaces the
 * stored items and triggers a full redraw. RecyclerView then inflates rows in onCreateViewHolder
 * and fills them by position in onBindViewHolder. Each view holder turns the model's
 * DateValidationResult into text itself: a valid date is printed as day/month/year, and any other
 * result falls back to a not-applicable string resource.
 */
package com.fenbelix.edf.view.dashboard.tariff

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.util.datevalidation.DateValidationResult
import com.fenbelix.edf.domain.premise.model.tariff.MultiMpanTariffDetailsUIModel
import com.fenbelix.edf.base.DataBindable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class MultiMpanDetailsAdapter(private val context: Context) : RecyclerView.Adapter<MultiMpanDetailsAdapter.MultiMpanDetailsViewHolder>(), DataBindable<List<MultiMpanTariffDetailsUIModel>> {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all visible rows are
     * rebound and no item-level diffing takes place.
     */
    private var items = emptyList<MultiMpanTariffDetailsUIModel>()
        set(value) {
            field = value; notifyDataSetChanged()
        }

    private val disposables = CompositeDisposable()

    private val itemClickSubject = PublishSubject.create<MultiMpanTariffDetailsUIModel>()

    override fun getItemCount() = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun onBindViewHolder(holder: MultiMpanDetailsViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiMpanDetailsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.tariff_details_multi_mpan_details_item, parent, false)

        // The holder gets the adapter's constructor context rather than parent.context, and it
        // uses that context only to look up the not-applicable string.
        return MultiMpanDetailsViewHolder(context, view)
    }

    override fun setData(data: List<MultiMpanTariffDetailsUIModel>) {
        // Routes DataBindable updates into the items setter, and that setter is what triggers the
        // redraw.
        this.items = data
    }

    class MultiMpanDetailsViewHolder(private val context: Context, itemView: View) : RecyclerView.ViewHolder(itemView) {

        private fun formatDate(endDay: DateTime): String {
            // The pattern gives a two-digit day, a two-digit month and a four-digit year separated
            // by slashes, and the formatter is rebuilt on each call.
            val dateFormatOutput = DateTimeFormat.forPattern("dd/MM/yyyy")
            return dateFormatOutput.print(endDay)
        }

        fun bind(multiMpanTariffDetails: MultiMpanTariffDetailsUIModel) {

            with(itemView) {

                findViewById<TextView>(ViewIds.tariff_details_multi_mpan_tariff_name_value).apply {
                    text = multiMpanTariffDetails.tariffName
                }

                // The end date view is set for every item, so a date that is not valid shows the
                // not-applicable text from formatEndDate and a recycled row never keeps its
                // previous date.
                if (multiMpanTariffDetails.endDate is DateValidationResult.ValidDate) {
                    findViewById<TextView>(ViewIds.tariff_details_multi_mpan_tariff_end_date_value).apply {
                        text = formatEndDate(multiMpanTariffDetails.endDate)
                    }
                } else {
                    findViewById<TextView>(ViewIds.tariff_details_multi_mpan_tariff_end_date_value).apply {
                        text = formatEndDate(multiMpanTariffDetails.endDate)
                    }
                }
            }
        }

        private fun formatEndDate(endDate: DateValidationResult): String {
            // Only ValidDate carries a dateTime to print, and every other DateValidationResult
            // case maps to the same not-applicable text.
            return when (endDate) {
                is DateValidationResult.ValidDate -> formatDate(endDate.dateTime)
                else -> context.getString(R.string.your_tariff_details_date_not_applicable)
            }
        }
    }
}
