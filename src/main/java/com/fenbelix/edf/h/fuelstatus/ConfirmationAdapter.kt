/*
 * Feeds a list of low-balance top-up results into a RecyclerView, one row per item, each inflated
 * from the confirmation item layout and filled by ConfirmationViewHolder. Every bind passes the
 * holder the adapter's shared CompositeDisposable and the fuelTypeClicks subject, so top-up button
 * clicks from any row arrive on one stream as that row's fuel type. sortItems reorders the backing
 * list in place and then redraws all rows.
 */
package com.fenbelix.edf.h.fuelstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.fuel.FuelType as FuelTypeUi
import com.fenbelix.edf.topup.response.LbaResponseUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ConfirmationAdapter(
    private val items: ArrayList<LbaResponseUi>,
    adapterViewValues: BalanceViewValues
) : RecyclerView.Adapter<ConfirmationViewHolder>() {

    /**
     * Shared by all rows; each bind adds its click subscription to it.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * Subscribers receive the fuel type of the row whose top-up button was clicked.
     */
    val fuelTypeClicks: PublishSubject<FuelTypeUi> = PublishSubject.create<FuelTypeUi>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        holder.bind(items[position], subscriptions, fuelTypeClicks)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ConfirmationViewHolder(
            inflater.inflate(
                R.layout.lba_confirmation_screen_item, parent, false
            )
        )
    }

    // Orders the items by fuel type; the direction depends on which fuel has the higher status code
    fun sortItems() {
        // With two or more items, the list must hold both a gas and an electricity item, because
        // first throws NoSuchElementException when nothing matches. For example, an electricity
        // code of 3 and a gas code of 1 select the descending comparator, which reverses FuelType
        // declaration order; equal codes select ascending.
        if (items.size > 1) {
            val gasStatus = items.first { it.fuelType == FuelTypeUi.GAS }.state
            val electricityStatus = items.first { it.fuelType == FuelTypeUi.ELECTRICITY }.state

            if (electricityStatus.code > gasStatus.code) {
                if (items.size > 1) {
                    items.sortWith(FuelTypeDescComparator())
                }
            } else {
                if (items.size > 1) {
                    items.sortWith(FuelTypeAscComparator())
                }
            }
            // Sorting moves items between positions, so every row is rebound.
            notifyDataSetChanged()
        }
    }

    class FuelTypeAscComparator : Comparator<LbaResponseUi> {
        override fun compare(o1: LbaResponseUi, o2: LbaResponseUi): Int =
            compareValues(o1.fuelType, o2.fuelType)
    }

    class FuelTypeDescComparator : Comparator<LbaResponseUi> {
        override fun compare(o1: LbaResponseUi, o2: LbaResponseUi): Int =
            compareValues(o2.fuelType, o1.fuelType)
    }
}
