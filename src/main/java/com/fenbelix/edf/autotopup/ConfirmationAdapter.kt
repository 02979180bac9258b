/*
 * Feeds a RecyclerView with one confirmation row per auto top-up result, passing each row holder
 * the shared outcome, one shared click subject and one shared disposable container. Taps on a
 * row's one-off payment button are pushed into that subject, and callers read them through
 * getFuelTypeClicks. sortItemsByFuelType reorders the backing list in place, choosing the sort
 * direction from the two rows' status codes, then redraws every row.
 */
package com.fenbelix.edf.autotopup

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.response.TopUpOutcome
import com.fenbelix.edf.fuel.FuelType as FuelTypeUi
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ConfirmationAdapter constructor(
    balanceViewValues: BalanceViewValues,
    private val items: ArrayList<AutoTopUpResponseUi>,
    private val state: TopUpOutcome
) : RecyclerView.Adapter<ConfirmationViewHolder>() {

    /**
     * Holds the click subscriptions that every bind of every holder adds.
     */
    private val subscriptions = CompositeDisposable()
    private val fuelTypeSubject = PublishSubject.create<FuelTypeUi>()

    override fun getItemCount() = items.size

    fun getFuelTypeClicks() = fuelTypeSubject

    override fun onBindViewHolder(holder: ConfirmationViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, state, fuelTypeSubject, subscriptions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConfirmationViewHolder {
        return ConfirmationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.atu_confirmation_screen_item, parent, false)
        )
    }

    fun sortItemsByFuelType() {
        if (items.size > 1) {
            // With two or more items this expects both a GAS and an ELECTRICITY entry, because
            // first throws NoSuchElementException when none matches.
            val gasStatus = items.first { it.fuelType == FuelTypeUi.GAS }.state

            val electricityStatus = items.first { it.fuelType == FuelTypeUi.ELECTRICITY }.state

            // For example, an electricity code of 3 against a gas code of 1 sorts by reverse enum
            // order of fuelType. Equal codes, or a higher gas code, use ascending order.
            if (electricityStatus.code > gasStatus.code) {
                if (items.size > 1) items.sortWith(FuelTypeDescendingComparator())
            } else {
                if (items.size > 1) items.sortWith(FuelTypeAscendingComparator())
            }

            notifyDataSetChanged()
        }
    }

    class FuelTypeDescendingComparator : Comparator<AutoTopUpResponseUi> {
        override fun compare(first: AutoTopUpResponseUi, second: AutoTopUpResponseUi): Int {
            // The arguments are swapped, so enum ordinals compare in reverse order.
            return compareValues(second.fuelType, first.fuelType)
        }
    }

    class FuelTypeAscendingComparator : Comparator<AutoTopUpResponseUi> {
        override fun compare(first: AutoTopUpResponseUi, second: AutoTopUpResponseUi): Int {
            return compareValues(first.fuelType, second.fuelType)
        }
    }

}
