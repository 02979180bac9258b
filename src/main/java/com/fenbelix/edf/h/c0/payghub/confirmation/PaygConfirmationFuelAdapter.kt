/*
 * Shows one confirmation row per entry of items, inflating payg_confirmation_fuel_item for each
 * new holder and binding it through PaygConfirmationFuelViewHolder with the shared error callback.
 * The list is held by reference, so later changes to it need a notify call before they show.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.PaygConfirmationScreenDataModel

class PaygConfirmationFuelAdapter(
    private val items: ArrayList<PaygConfirmationScreenDataModel>,
    private val errorViewOnClickCallback: () -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The as? cast leaves a holder of any other type unbound rather than throwing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PaygConfirmationFuelViewHolder)?.bind(items[position], errorViewOnClickCallback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.payg_confirmation_fuel_item, parent, false)
        return PaygConfirmationFuelViewHolder(view)
    }
}
