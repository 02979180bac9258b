/*
 * Shows a list of FAQ questions in a RecyclerView and reports taps as FaqUiModel events. setData
 * replaces the list, emits its size on countChanges and redraws every row. Each bind subscribes to
 * that row's clicks and publishes the FAQ at its position on itemClicks. All click subscriptions
 * go into one CompositeDisposable, which is cleared when the adapter is attached to a
 * RecyclerView.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class FaqSearchAdapter : RecyclerView.Adapter<FaqSearchAdapter.FaqViewHolder>(), DataBindable<List<FaqUiModel>> {

    class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(faq: FaqUiModel) {
            itemView.findViewById<TextView>(ViewIds.sectionText).text = faq.question
        }
    }

    /**
     * Assigns faqs before emitting the count, so a subscriber that reads faqs during the emission
     * sees the new list.
     */
    override fun setData(data: List<FaqUiModel>) {
        faqs = data
        countChanges.onNext(data.size)
        notifyDataSetChanged()
    }

    /**
     * Only setData can replace this list, but any caller can read it.
     */
    var faqs: List<FaqUiModel> = emptyList()
        private set

    private val disposables = CompositeDisposable()

    val itemClicks: PublishSubject<FaqUiModel> = PublishSubject.create()

    /**
     * Emits the item count on every setData call, even when the count has not changed.
     */
    val countChanges: PublishSubject<Int> = PublishSubject.create()

    override fun getItemCount(): Int = faqs.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Drops the click subscriptions collected from earlier binds each time the adapter is
        // attached.
        disposables.clear()
    }

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        // Labels rows by position, for example faq0 and faq1.
        holder.itemView.contentDescription = "faq" + position


        // The FAQ is read from faqs at click time, so the emitted item comes from the list current
        // when the tap happens.
        RxView.clicks(holder.itemView).subscribe {
            itemClicks.onNext(faqs[position])
        }.addTo(disposables)

        holder.bind(faqs[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder =
        LayoutInflater
            .from(parent.context)
            .inflate(R.layout.faq_item, parent, false)
            .let { FaqViewHolder(it) }
}
