/*
 * Binds one confirmation item to a PaygConfirmationFuelView looked up once when the holder is
 * created. The item's fuelType string picks the electricity or gas display; any other string
 * leaves the view unchanged, so a recycled holder may still show the previous item.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.adhoc.model.PaygConfirmationScreenDataModel
import com.fenbelix.edf.view.widget.PaygConfirmationFuelView

class PaygConfirmationFuelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val fuelView: PaygConfirmationFuelView =
        view.findViewById<PaygConfirmationFuelView>(ViewIds.payg_confirmationFuel_view)

    fun bind(item: PaygConfirmationScreenDataModel, errorViewOnClickCallback: () -> Unit) {
        when (item.fuelType) {
            "Electricity" -> fuelView.showElectricityConfirmation(
                amount = item.credit,
                isSuccess = item.isSuccess,
                utrn = item.utrn
            )
            "Gas" -> fuelView.showGasConfirmation(
                amount = item.credit,
                isSuccess = item.isSuccess,
                utrn = item.utrn
            )
        }
        // The error callback is attached on every bind, whatever the fuel type.
        fuelView.setupErrorViewOnClickCallback(errorViewOnClickCallback)
    }
}
