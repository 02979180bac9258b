/*
 * Renders PreferencesUiModel rows as image-and-text items from the preferences_item layout and
 * exposes taps as a stream of PreferencesDestination values through itemClicks(). setData swaps
 * the whole list and redraws it. Each bind fills the row through ItemViewHolder and adds a click
 * subscription to disposables that forwards the row's destination to clickSubject. Those
 * subscriptions are cleared when the adapter detaches from its RecyclerView.
 */
package com.fenbelix.edf.view.secondarynav.preferences

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.di.payment.PreferencesDestination
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.view.secondarynav.preferences.model.PreferencesUiModel
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PreferencesAdapter : RecyclerView.Adapter<PreferencesAdapter.ItemViewHolder>(), DataBindable<List<PreferencesUiModel>> {
    private val disposables = CompositeDisposable()
    private val clickSubject: PublishSubject<PreferencesDestination> = PublishSubject.create()
    /**
     * Readable from outside but replaced only through setData, which also triggers a full redraw.
     */
    var items: List<PreferencesUiModel> = listOf()
        private set

    override fun setData(data: List<PreferencesUiModel>) {
        items = data
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Disposes all click subscriptions from onBindViewHolder; clear() keeps the container
        // reusable for a later attach.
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
        fun bind(prefs: PreferencesUiModel) {
            // Views are found by id on each bind, so the inflated layout has to hold both ViewIds
            // entries.
            itemView.findViewById<ImageView>(ViewIds.preferencesItemImage).setImageResource(prefs.imageRes)
            itemView.findViewById<TextView>(ViewIds.preferencesItemText).setText(prefs.textRes)
        }
    }
}
