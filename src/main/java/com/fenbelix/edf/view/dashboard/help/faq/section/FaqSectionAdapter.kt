/*
 * Displays FAQ sections as rows with an icon and a title, and republishes row taps as
 * FaqSectionModel events on sectionClicks. setData swaps in the whole list and redraws every row.
 * Each bind labels the row, subscribes to its clicks and fills in its views. The click
 * subscriptions share one CompositeDisposable, which is cleared when the adapter is attached to a
 * RecyclerView.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqSectionModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class FaqSectionAdapter : RecyclerView.Adapter<FaqSectionAdapter.FaqSectionViewHolder>(),
    DataBindable<List<FaqSectionModel>> {

    class FaqSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(section: FaqSectionModel) {
            // The icon is set only for a positive resource id, so an icon of zero leaves the image
            // the layout or a recycled row already shows.
            if (section.icon > 0) {
                itemView.findViewById<ImageView>(ViewIds.sectionIcon).setImageResource(section.icon)
            }
            // Because title is an Int, setText treats it as a string resource id.
            itemView.findViewById<TextView>(ViewIds.sectionText).setText(section.title)
        }
    }

    override fun setData(data: List<FaqSectionModel>) {
        sections = data
        notifyDataSetChanged()
    }

    private var sections: List<FaqSectionModel> = emptyList()

    val sectionClicks: PublishSubject<FaqSectionModel> = PublishSubject.create()

    override fun getItemCount(): Int = sections.size

    private val disposables = CompositeDisposable()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        disposables.clear()
    }

    override fun onBindViewHolder(holder: FaqSectionViewHolder, position: Int) {
        // Rows are labelled faqSection0, faqSection1 and so on.
        holder.itemView.contentDescription = "faqSection" + position
        // The section is read from sections when the click happens, not when the row is bound.
        RxView.clicks(holder.itemView).subscribe {
            sectionClicks.onNext(sections[position])
        }.addTo(disposables)
        holder.bind(sections[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqSectionViewHolder = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.faq_section_item, parent, false)
            .let { FaqSectionViewHolder(it) }
}
