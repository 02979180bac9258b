/*
 * Shows contact entries in a RecyclerView and turns row taps into a stream of the tapped model.
 * setData swaps in the whole list and redraws. onBindViewHolder fills a row through
 * ContactViewHolder and subscribes to that row's clicks, which push the model into
 * itemClickSubject. All click subscriptions share one CompositeDisposable, which is disposed when
 * the adapter is detached from its RecyclerView.
 */
package com.fenbelix.edf.view.dashboard.help.contacts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.view.dashboard.help.contacts.model.ContactType
import com.fenbelix.edf.view.dashboard.help.contacts.model.ContactUiModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.contact_item.view.*

class ContactAdapter : RecyclerView.Adapter<ContactAdapter.ContactViewHolder>(), DataBindable<List<ContactUiModel>> {
    private val subscriptions = CompositeDisposable()
    private var items: List<ContactUiModel> = emptyList()
    // A PublishSubject holds no past values, so taps made before anyone subscribes to
    // itemClickStream are dropped.
    private val itemClickSubject = PublishSubject.create<ContactUiModel>()

    override fun setData(data: List<ContactUiModel>) {
        items = data
        // This is a full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        subscriptions.dispose()
    }

    val itemClickStream: PublishSubject<ContactUiModel>
        get() = itemClickSubject

    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        // The lambda keeps the position it was bound with but reads items when the tap happens, so
        // it emits whatever model sits at that index at tap time.
        RxView.clicks(holder.itemView)
            .subscribe { itemClickStream.onNext(items[position]) }
            .addTo(subscriptions)

        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.contact_item, parent, false)
        return ContactViewHolder(view)
    }

    class ContactViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(contactUiModel: ContactUiModel) {
            itemView.titleText.setText(contactUiModel.titleRes)
            itemView.contactText.setText(contactUiModel.contactRes)
            // A resource id of 0 or less means there is no extra info, so the line is removed from
            // the layout rather than left blank.
            if (contactUiModel.infoRes > 0) {
                itemView.infoText.visibility = View.VISIBLE
                itemView.infoText.setText(contactUiModel.infoRes)
            } else {
                itemView.infoText.visibility = View.GONE
            }
            if (contactUiModel.contactType == ContactType.PHONE_CONTACT) {
                itemView.phoneIcon.visibility = View.VISIBLE
            } else {
                itemView.phoneIcon.visibility = View.GONE
            }
        }
    }
}
