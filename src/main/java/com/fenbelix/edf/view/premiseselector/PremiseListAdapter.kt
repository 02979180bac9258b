/*
 * Shows each premise as a row with its address and one line per account, and turns row taps into
 * events for the hosting screen. Data arrives through setPremises or the DataBindable setData cast
 * and is held in premises. Each bind subscribes a click handler that shows the row's loading
 * animation and then, from the premise's account groups, emits either the row position on
 * itemClicks or true on navigateToUnsupported. All click subscriptions share one
 * CompositeDisposable, which is cleared when the adapter leaves its RecyclerView.
 */
package com.fenbelix.edf.view.premiseselector

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal.PAY_AS_YOU_GO
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import com.fenbelix.edf.view.dashboard.readings.model.getAddress
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class PremiseListAdapter : RecyclerView.Adapter<PremiseListAdapter.PremiseViewHolder>(),
    DataBindable<Any?> {

    /**
     * The element type is not checked, so a list of another element type fails only when an
     * element is read; null or a non-list value fails the cast here.
     */
    override fun setData(data: Any?) {
        @Suppress("UNCHECKED_CAST")
        setPremises(data as List<PremiseUIModel>)
    }

    var premises: List<PremiseUIModel> = emptyList()
        private set

    /**
     * Carries the adapter position of the tapped row, as it was when the row was bound.
     */
    val itemClicks = PublishSubject.create<Int>()
    /**
     * Only ever emits true in this adapter.
     */
    val navigateToUnsupported = PublishSubject.create<Boolean>()

    private val disposables = CompositeDisposable()

    override fun getItemCount(): Int {
        return premises.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Unlike dispose, clear leaves the container usable, so rows bound after the adapter is
        // attached again can still add their subscriptions.
        disposables.clear()
    }

    override fun onBindViewHolder(holder: PremiseViewHolder, position: Int) {
        // The handler reads premises[position] using the position from this bind, and a new
        // subscription is made every time the row is rebound.
        RxView.clicks(holder.itemView).subscribe {
                holder.itemView.findViewById<ImageView>(ViewIds.arrow).visibility = View.GONE
                holder.itemView.findViewById<LottieAnimationView>(ViewIds.premiseLoadingProgressBar).visibility =
                    View.VISIBLE
                val accounts = premises[position].accounts
                // Accounts are counted across all groups. With two or more, a tap emits only when
                // some group holds only pay-as-you-go accounts. It then goes to the unsupported
                // screen if some group has all its contracts ended, or emits the position
                // otherwise. If no group qualifies, nothing is emitted.
                if (accounts.flatten().size > 1) {
                    if (anyNonPayAsYouGo(accounts)) {
                        when {
                            anyContractEnded(accounts) -> navigateToUnsupported.onNext(true)
                            else -> itemClicks.onNext(position)
                        }
                    }
                } else {
                    // This branch covers zero or one account. With none there is no pay-as-you-go
                    // match, so the position is emitted. A match means exactly one account, so
                    // first() has an element, and that account goes to the unsupported screen only
                    // if its contract has ended.
                    when (anyPayAsYouGoAccount(accounts)) {
                        true -> {
                            when (accounts.flatten().first().isContractEnded) {
                                true -> navigateToUnsupported.onNext(true)
                                else -> itemClicks.onNext(position)
                            }
                        }
                        else -> itemClicks.onNext(position)
                    }
                }


            }.addTo(disposables)
        holder.bind(premises[position])
    }

    private fun anyPayAsYouGoAccount(accounts: List<List<PremiseAccountUIModel>>) =
        accounts.any { it.any { it.payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO } }

    /**
     * An empty group counts as fully ended, because all on an empty list is true.
     */
    private fun anyContractEnded(accounts: List<List<PremiseAccountUIModel>>) =
        accounts.any { it.all { it.isContractEnded } }

    /**
     * True when at least one group holds only pay-as-you-go accounts; an empty group also matches.
     */
    private fun anyNonPayAsYouGo(accounts: List<List<PremiseAccountUIModel>>) =
        accounts.any { it.all { it.payType.id == PAY_AS_YOU_GO } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PremiseViewHolder {
        return PremiseViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.premise_selector_item, parent, false)
        )
    }

    class PremiseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(premise: PremiseUIModel) {
            // The description follows the layout position, so the third row gets premise2.
            itemView.contentDescription = "premise${getLayoutPosition()}"
            itemView.findViewById<TextView>(ViewIds.premiseAddress).text = premise.getAddress()
            // Each account adds one line of the form "fuelType - accountId" followed by a newline.
            // Two accounts give two lines and a trailing newline.
            var account = java.lang.StringBuilder()
            itemView.findViewById<TextView>(ViewIds.notSupportedAccount).visibility =
                false.toVisibility()
            premise.accounts.forEach {
                it.forEach {
                    // The not-supported label starts hidden and is only shown when a pay-as-you-go
                    // account is present.
                    if (it.payType.id == PAY_AS_YOU_GO) {
                        // For a pay-as-you-go account, the label follows the premise's own ended
                        // flag rather than the account's. Later pay-as-you-go accounts write the
                        // same value again.
                        itemView.findViewById<TextView>(ViewIds.notSupportedAccount).visibility =
                            premise.isContractEnded.toVisibility()
                    }
                    account.append("${it.fuelType} - ${it.accountId}")
                    account.append("\n")
                }
            }
            itemView.findViewById<TextView>(ViewIds.premiseFuelType).text =
                account.toString()
        }
    }

    fun setPremises(data: List<PremiseUIModel>) {
        premises = data
        // Rebinds every row, which also subscribes a fresh click handler for each bound row.
        notifyDataSetChanged()
    }

    fun refreshItem(position: Int) {
        // Rebinds one row by position. The bind resets the texts and the label, but not the arrow
        // or the loading animation visibility.
        notifyItemChanged(position)
    }
}
