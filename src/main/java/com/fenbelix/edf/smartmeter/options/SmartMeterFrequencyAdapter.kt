/*
 * Shows the three update-frequency options as single-choice rows in a RecyclerView and reports
 * choices through subjects. A click on a row calls selectPosition, which moves the selected flag
 * from the old row to the new one, asks RecyclerView to rebind both rows, and emits the chosen
 * label on selectedItemSubject and summarySubject. publishSummary re-emits the current label
 * without changing the selection.
 */
package com.fenbelix.edf.smartmeter.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.smartmeter.update.frequency.UpdateFrequency
import io.reactivex.subjects.PublishSubject

class SmartMeterFrequencyAdapter : RecyclerView.Adapter<SmartMeterFrequencyAdapter.OptionViewHolder>() {

    val checkedSubject = PublishSubject.create<Boolean>()
    val selectedItemSubject = PublishSubject.create<String>()
    val summarySubject = PublishSubject.create<String>()

    private val items = arrayListOf(
        CheckedItem("Every 30 minutes", false, UpdateFrequency.HALF_HOURLY),
        CheckedItem("Every day", false, UpdateFrequency.DAILY),
        CheckedItem("Every month", false, UpdateFrequency.MONTHLY)
        )

    /**
     * Defaults to the first row, so publishSummary reports "Every 30 minutes" before any selection
     * is made.
     */
    private var selectedPosition = 0


    fun publishSummary() {
        summarySubject.onNext(items[selectedPosition].itemName)
    }

    override fun getItemCount(): Int = items.size

    fun selectPosition(position: Int) {

        // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not bound to a
        // position, so such clicks are ignored.
        if(position < 0) return

        // Clears the old row unless it is the one being chosen, so reselecting the same row keeps
        // it checked.
        items[selectedPosition].isSelected = selectedPosition == position
        notifyItemChanged(selectedPosition)
        selectedPosition = position
        items[selectedPosition].isSelected = true
        notifyItemChanged(selectedPosition)
        selectedItemSubject.onNext(items[position].itemName)
        summarySubject.onNext(items[position].itemName)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {

        val radioButton = holder.itemView.findViewById<RadioButton>(ViewIds.radioButton)
        radioButton.isChecked = items[position].isSelected
        radioButton.text = items[position].itemName

        // Only the first option is tagged as most popular
        val popularTag = holder.itemView.findViewById<TextView>(ViewIds.most_popular)
        popularTag.visibility = if(position == 0) View.VISIBLE else View.GONE

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val optionView = LayoutInflater.from(parent.context)
                .inflate(R.layout.smart_meter_layout_view, parent, false)

        val holder = OptionViewHolder(optionView)

        holder.itemView.setOnClickListener {
            // The position is read at click time rather than captured, because the holder is
            // reused for different positions.
            selectPosition(holder.adapterPosition)

        }
        return holder
    }

    class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
