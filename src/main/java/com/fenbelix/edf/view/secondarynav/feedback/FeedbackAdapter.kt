/*
 * Shows a list of FeedbackUiModel rows as image-and-text items and turns taps on them into a
 * stream of FeedbackDestination values. setData replaces the whole list and redraws every row.
 * onBindViewHolder fills a row through ItemViewHolder and also subscribes to that row's clicks,
 * pushing the row's destination into clickSubject, which callers read through itemClicks(). These
 * click subscriptions collect in disposables until the adapter is detached from its RecyclerView.
 */
package com.fenbelix.edf.view.secondarynav.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.feedback.FeedbackDestination
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.view.secondarynav.feedback.model.FeedbackUiModel
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class FeedbackAdapter : RecyclerView.Adapter<FeedbackAdapter.ItemViewHolder>(), DataBindable<List<FeedbackUiModel>> {
    private val disposables = CompositeDisposable()
    /**
     * A hot subject with no replay, so a click reaches only the observers that are subscribed at
     * the moment it happens.
     */
    private val clickSubject: PublishSubject<FeedbackDestination> = PublishSubject.create()

    private var items: List<FeedbackUiModel> = listOf()

    override fun setData(data: List<FeedbackUiModel>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Drops every row click subscription made in onBindViewHolder; clear() keeps the container
        // usable if the adapter is attached again.
        disposables.clear()
    }

    fun itemClicks() = clickSubject

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        RxView.clicks(holder.itemView)
                .subscribe {
                    itemClicks().onNext(items[position].navigationDestination)
                }.addTo(disposables)

        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.preferences_item, parent, false)
        return ItemViewHolder(itemView)
    }

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(prefs: FeedbackUiModel) {
            // Views are looked up by id on every bind, so the inflated preferences_item layout is
            // expected to contain both ViewIds entries.
            itemView.findViewById<ImageView>(ViewIds.preferencesItemImage).setImageResource(prefs.imageRes)
            itemView.findViewById<TextView>(ViewIds.preferencesItemText).setText(prefs.textRes)
        }
    }
}
