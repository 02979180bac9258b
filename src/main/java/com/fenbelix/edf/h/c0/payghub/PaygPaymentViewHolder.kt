/*
 * Payment footer row that wires two buttons to the shared listener: the primary button manages
 * saved cards and the secondary one opens top-up history.
 */
package com.fenbelix.edf.h.c0.payghub

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenbelix.edf.ViewIds

class PaygPaymentViewHolder(view: View): RecyclerView.ViewHolder(view) {

    private val primaryButton = itemView.findViewById<View>(ViewIds.primaryButton)
    private val secondaryButton = itemView.findViewById<View>(ViewIds.secondaryButton)

    /**
     * Each bind replaces both click listeners with ones that call the given callback.
     */
    fun bind(callback: FuelActionListener) {
        primaryButton.setOnClickListener {
            callback.manageSavedCards()
        }
        secondaryButton.setOnClickListener {
            callback.viewTopUpHistory()
        }
    }
}
