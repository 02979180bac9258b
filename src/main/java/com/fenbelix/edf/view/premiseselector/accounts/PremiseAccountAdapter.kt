/*
 * Shows one selector row per group of premise accounts and turns row clicks into events on two Rx
 * subjects that callers read through the getters. setData stores the groups and redraws all rows;
 * onBindViewHolder adds a click subscription for the row and passes the group to
 * AccountViewHolder.bind, which draws a pay-as-you-go group as one or two fuel lines and any other
 * group as one account line. isLoading and selectedPosition are shared by click handling and
 * drawing: after selectFuelType, rows show a tick on the selected position instead of an arrow.
 * Click subscriptions are cleared on detach.
 */
package com.fenbelix.edf.view.premiseselector.accounts

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.bills.localPayTypeLabel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseAccountUIModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.account_selector_item.view.*

class PremiseAccountAdapter(
    private val payTypeValidator: PremisePayTypeChecker
) : RecyclerView.Adapter<PremiseAccountAdapter.AccountViewHolder>(), DataBindable<List<List<PremiseAccountUIModel>>> {

    // Starts false and is set to true only by selectFuelType. While true, a click moves the
    // selected row, and rows drawn by bindSelectionState show a tick instead of an arrow.
    private var isLoading = false
    // Holds every click subscription made in onBindViewHolder until onDetachedFromRecyclerView
    // clears them.
    private val disposables = CompositeDisposable()

    // Emits the row position and the first account's pay type id, from both selectFuelType and row
    // clicks.
    private val positionAndFuelTypeSubject: PublishSubject<Pair<Int, PaymentTypeIdLocal>> = PublishSubject.create()
    // Emits only for a pay-as-you-go group whose contracts have all ended, because no fuel type is
    // sent for such a group.
    private val clickSubject: PublishSubject<Unit> = PublishSubject.create()

    // -1 means no row is selected. It is compared with each holder's adapterPosition to decide
    // which row shows the tick.
    private var selectedPosition = -1

    // Enters loading mode and stores the chosen row before redrawing every row, so the tick
    // appears on that row. It then emits the same pair as a click would.
    fun selectFuelType(positionAndFuelType: Pair<Int, PaymentTypeIdLocal>) {
        isLoading = true
        selectedPosition = positionAndFuelType.first
        notifyDataSetChanged()

        positionAndFuelTypeSubject.onNext(positionAndFuelType)
    }

    private var accountGroups: List<List<PremiseAccountUIModel>> = emptyList()

    // Returns the list last passed to setData, or an empty list before the first call.
    fun getAccountGroups() = accountGroups

    fun getPositionAndFuelTypeSubject() = positionAndFuelTypeSubject

    fun getClickSubject() = clickSubject

    // Redraws one row, for example after a caller changes that row's model.
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        return accountGroups.size
    }

    // Shows the spinner in place of the arrow on the clicked row. Clicks call it only while not in
    // loading mode.
    private fun showAccountLoading(holder: AccountViewHolder) {
        holder.itemView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
        holder.itemView.findViewById<LottieAnimationView>(R.id.accountLoadingProgressBar).visibility = View.VISIBLE
    }

    // Notifies both the old and the new position, so the previous row loses its tick and the new
    // row gains it. Example: a selection at 1 followed by a click on 3 redraws rows 1 and 3.
    private fun setSelectedPosition(position: Int) {
        val old = selectedPosition
        selectedPosition = position
        notifyItemChanged(old)
        notifyItemChanged(selectedPosition)
    }

    // An empty list counts as all pay-as-you-go.
    private fun isAllPayAsYouGo(accounts: List<PremiseAccountUIModel>): Boolean {
        if (accounts.isNotEmpty()) {
            accounts.forEach { account ->
                if (account.payType.id != PaymentTypeIdLocal.PAY_AS_YOU_GO) return false
            }
            return true
        }
        return true
    }

    // An empty list counts as all ended. With isAllPayAsYouGo, an empty group would lead a click
    // to clickSubject.
    private fun areAllContractsEnded(accounts: List<PremiseAccountUIModel>): Boolean {
        if (accounts.isNotEmpty()) {
            accounts.forEach { account ->
                if (!account.isContractEnded) return false
            }
            return true
        }
        return true
    }

    // Each bind adds a new subscription to disposables, and the lambda keeps the position that was
    // current at bind time.
    override fun onBindViewHolder(holder: AccountViewHolder, position: Int) {
        disposables.add(RxView.clicks(holder.itemView).subscribe {
            if (isLoading) {
                setSelectedPosition(position)
            } else {
                showAccountLoading(holder)
            }
            // Pay-as-you-go groups whose contracts have all ended only report a click
            if (isAllPayAsYouGo(this.accountGroups[position])) {
                if (areAllContractsEnded(this.accountGroups[position])) {
                    clickSubject.onNext(Unit)
                } else {
                    positionAndFuelTypeSubject.onNext(position to this.accountGroups[position].first().payType.id)
                }
            } else {
                positionAndFuelTypeSubject.onNext(position to this.accountGroups[position].first().payType.id)
            }
        })

        // bind reads first() of the group, so every group must hold at least one account.
        holder.bind(this.accountGroups[position], isLoading, selectedPosition, payTypeValidator)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.account_selector_item, parent, false)
        // attachToRoot is false because the RecyclerView adds the row view itself.
        return AccountViewHolder(view)
    }

    // Keeps the caller's list and redraws every row, with no diffing.
    override fun setData(data: List<List<PremiseAccountUIModel>>) {
        accountGroups = data
        notifyDataSetChanged()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        disposables.clear()
    }

    class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The first account decides the layout. A pay-as-you-go group gets fuel lines, and its
         * unsupported label shows when that first account's contract has ended. Any other pay type
         * gets a single line plus either the selection state or the unsupported state, as
         * PremisePayTypeChecker decides.
         */
        fun bind(
            accounts: List<PremiseAccountUIModel>,
            isLoading: Boolean,
            selectedPosition: Int,
            payTypeValidator: PremisePayTypeChecker
        ) {
            if (accounts.first().payType.id == PaymentTypeIdLocal.PAY_AS_YOU_GO) {
                itemView.findViewById<TextView>(R.id.unsupportedAccount).visibility = accounts.first().isContractEnded.toVisibility()
                bindAccounts(itemView, accounts)
            } else {
                bindSingleAccount(itemView, accounts)
                if (payTypeValidator.isSupportedPayType(accounts.first().payType.id)) {
                    bindSelectionState(isLoading, selectedPosition)
                } else {
                    showUnsupportedState()
                }
            }
        }

        /**
         * Writes a heading such as "Gas - <pay type label>" and the account id, and hides the
         * second number line. The content description is "account" plus the adapter position, for
         * example "account3".
         */
        private fun bindSingleAccount(itemView: View, accounts: List<PremiseAccountUIModel>) {
            itemView.contentDescription = "account$adapterPosition"
            val fuel = accounts.first().fuelType
            val type = localPayTypeLabel(accounts.first().payType, itemView.context)
            itemView.findViewById<TextView>(R.id.accountType).text = "$fuel - $type"
            itemView.findViewById<TextView>(R.id.accountNumber).text = accounts.first().accountId
            itemView.findViewById<TextView>(R.id.accountNumber2).visibility = View.GONE
        }

        private fun showUnsupportedState() {
            itemView.findViewById<TextView>(R.id.unsupportedAccount).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.tick).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
        }

        /**
         * First sets the default visibilities, then applies the mode. In loading mode the arrow is
         * hidden and the tick shows only on the row where adapterPosition equals selectedPosition.
         * Otherwise the arrow shows and the tick and spinner are hidden, which also clears a
         * spinner left by showAccountLoading.
         */
        private fun bindSelectionState(isLoading: Boolean, selectedPosition: Int) {
            itemView.findViewById<ImageView>(R.id.arrow).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.tick).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.unsupportedAccount).visibility = View.GONE
            if (isLoading) {
                itemView.findViewById<ImageView>(R.id.arrow).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.tick).visibility = (adapterPosition == selectedPosition).toVisibility()
            } else {
                itemView.findViewById<ImageView>(R.id.tick).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.arrow).visibility = View.VISIBLE
                itemView.findViewById<LottieAnimationView>(R.id.accountLoadingProgressBar).visibility = View.GONE
            }
        }

        /**
         * Gets the first Electricity and first Gas models by name. first throws
         * NoSuchElementException when one is absent, so a multi-account group must contain both
         * fuels.
         */
        private fun bindAccounts(itemView: View, accounts: List<PremiseAccountUIModel>) {
            // Dual fuel: electricity goes on the first account line, gas on the second
            if (accounts.size > 1) {
                val electricityAccount = accounts.first { model -> model.fuelType == "Electricity" }
                val gasAccount = accounts.first { model -> model.fuelType == "Gas" }
                itemView.contentDescription = "account$adapterPosition"
                itemView.accountNumber2.visibility = View.VISIBLE
                itemView.accountType.text = itemView.context.getString(R.string.payg_account_selector_type)
                // Each fuel line is checked for its own unsupported flag, but its text is written
                // from the first model of that fuel.
                accounts.forEach { account ->
                    when (account.fuelType) {
                        "Electricity" -> {
                            if (account.isUnsupportedAccount) {
                                itemView.accountNumber.setUnsupportedElectricityText(itemView.context, electricityAccount)
                            } else {
                                itemView.accountNumber.setElectricityText(itemView.context, electricityAccount)
                            }
                        }
                        "Gas"         -> {
                            if (account.isUnsupportedAccount) {
                                itemView.accountNumber2.setUnsupportedGasText(itemView.context, gasAccount)
                            } else {
                                itemView.accountNumber2.setGasText(itemView.context, gasAccount)
                            }
                        }
                    }
                }

            } else if (accounts.first().fuelType == "Electricity") {
                val electricityAccount = accounts.first { model -> model.fuelType == "Electricity" }
                itemView.accountNumber2.visibility = View.GONE
                itemView.contentDescription = "account$adapterPosition"
                itemView.accountType.text = itemView.context.getString(R.string.payg_account_selector_type)
                itemView.accountNumber.text = itemView.context.getString(R.string.payg_account_selector_fuel_type_account_number, electricityAccount.fuelType, electricityAccount.accountId)
            } else if (accounts.first().fuelType == "Gas") {
                val gasAccount = accounts.first { model -> model.fuelType == "Gas" }
                itemView.accountNumber2.visibility = View.GONE
                itemView.contentDescription = "account$adapterPosition"
                itemView.accountType.text = itemView.context.getString(R.string.payg_account_selector_type)
                itemView.accountNumber.text = itemView.context.getString(R.string.payg_account_selector_fuel_type_account_number, gasAccount.fuelType, gasAccount.accountId)
            }
        }

        /**
         * Resets the color to grey1 because a recycled view may still be red from an unsupported
         * account.
         */
        private fun TextView.setElectricityText(context: Context, electricity: PremiseAccountUIModel) {
            this.setTextColor(ContextCompat.getColor(context, R.color.grey1))
            this.text = context.getString(R.string.payg_account_selector_fuel_type_account_number, electricity.fuelType, electricity.accountId)
        }

        /**
         * Red text with the unsupported string after " - ", for example "<electricity line> -
         * <unsupported>".
         */
        private fun TextView.setUnsupportedElectricityText(context: Context, electricity: PremiseAccountUIModel) {
            this.setTextColor(ContextCompat.getColor(context, R.color.red))
            this.text = context.getString(R.string.payg_account_selector_fuel_type_account_number, electricity.fuelType, electricity.accountId) + " - " + context.getString(R.string.payg_unsupported)
        }

        /**
         * Same as setElectricityText; the color reset matters for recycled rows.
         */
        private fun TextView.setGasText(context: Context, gas: PremiseAccountUIModel) {
            this.setTextColor(ContextCompat.getColor(context, R.color.grey1))
            this.text = context.getString(R.string.payg_account_selector_fuel_type_account_number, gas.fuelType, gas.accountId)
        }

        /**
         * Gas counterpart of setUnsupportedElectricityText, with red text and the same suffix.
         */
        private fun TextView.setUnsupportedGasText(context: Context, gas: PremiseAccountUIModel) {
            this.setTextColor(ContextCompat.getColor(context, R.color.red))
            this.text = context.getString(R.string.payg_account_selector_fuel_type_account_number, gas.fuelType, gas.accountId) + " - " + context.getString(R.string.payg_unsupported)
        }
    }
}
