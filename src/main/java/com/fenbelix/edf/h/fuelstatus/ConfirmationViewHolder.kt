/*
 * Fills one confirmation row from an LbaResponseUi: first the fuel title and icon, then content
 * chosen by the auto top-up state. A baseline visibility is set first, and each state branch
 * changes only the views it needs, showing the amount, an error, a status message or the top-up
 * button. Clicks on the top-up button are pushed into the subject passed in by the adapter, tagged
 * with the bound item's fuel type.
 */
package com.fenbelix.edf.h.fuelstatus

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.fuel.FuelType as FuelTypeUi
import com.fenbelix.edf.topup.response.LbaResponseUi
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class ConfirmationViewHolder (
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Visibility of the amount details, error, status message and top-up button is reset on each
     * bind; other views are only given content here, so a recycled holder keeps what was set on them.
     */
    fun bind(
        lba: LbaResponseUi,
        subscriptions: CompositeDisposable,
        onTopUpNowClick: PublishSubject<FuelTypeUi>,
    ) {
        // Looked up once because it is used by the baseline reset and again by two of the state
        // branches.
        var amountDetailsLayout = itemView.findViewById<ConstraintLayout>(ViewIds.lbaAmountDetails)

        // A new subscription is made on every bind and kept in the caller's CompositeDisposable.
        // The value it emits is the fuel type of the item bound in that call.
        RxView.clicks(itemView.findViewById<EdfButtonView>(ViewIds.topUpNowButton))
            .subscribe { onTopUpNowClick.onNext(lba.fuelType) }
            .addTo(subscriptions)

        itemView.findViewById<TextView>(ViewIds.lbaFuelTypeTitle).text =
            itemView.context.getString(lba.fuelType.titleRes)

        itemView.findViewById<ImageView>(ViewIds.lbaFuelTypeIcon)
            .setImageResource(lba.fuelType.iconRes)

        // This baseline is what SUCCESS_WITH_BALANCE and any unlisted state end up showing; the
        // branches below only change it where they need to.
        amountDetailsLayout.visibility = View.VISIBLE
        itemView.findViewById<EdfErrorView>(ViewIds.lbaErrorView).visibility = View.GONE
        itemView.findViewById<TextView>(ViewIds.lbaStatusMessage).visibility = View.GONE
        itemView.findViewById<EdfButtonView>(ViewIds.topUpNowButton).visibility = View.GONE

        when (lba.state) {
            // Only the amount text is set here; the baseline visibility stays as it is.
            AutoTopUpStatus.SUCCESS_WITH_BALANCE -> {
                itemView.findViewById<TextView>(ViewIds.lbaAmountValue).run {
                    text = itemView.context.getString(R.string.lba_pound_prefix, lba.lowBalanceThreshold)
                }
            }
            // Sets the same amount text as the branch above, and also shows the error view with
            // the threshold formatted into it.
            AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE -> {
                itemView.findViewById<EdfErrorView>(ViewIds.lbaErrorView).run {
                    visibility = View.VISIBLE
                    setText(
                        context.getString(
                            R.string.lba_remember_youll_need_at_least,
                            lba.lowBalanceThreshold
                        )
                    )
                }
                itemView.findViewById<TextView>(ViewIds.lbaAmountValue).run {
                    text = itemView.context.getString(R.string.lba_pound_prefix, lba.lowBalanceThreshold)
                }
            }
            // The only branch that makes the top-up button visible, so clicks can reach the
            // subject only from rows in this state. The amount details are hidden.
            AutoTopUpStatus.PENDING_WITH_ACTION -> {
                itemView.findViewById<ImageView>(ViewIds.lbaStatusIcon).run {
                    setImageResource(R.drawable.ic_clock_lba)
                }
                itemView.findViewById<TextView>(ViewIds.lbaStatusMessage).run {
                    visibility = View.VISIBLE
                    text = context.getString(R.string.lba_weve_set_up_activate, lba.lowBalanceThreshold)
                }
                itemView.findViewById<EdfButtonView>(ViewIds.topUpNowButton).apply {
                    visibility = View.VISIBLE
                }
                amountDetailsLayout.visibility = View.GONE
            }
            AutoTopUpStatus.FAILURE -> {
                itemView.findViewById<ImageView>(ViewIds.lbaStatusIcon).run {
                    setImageResource(R.drawable.ic_warning)
                }
                // Covers both fuel types, so no else branch is needed; the chosen word is inserted
                // into the status message string.
                val typeText = when (lba.fuelType) {
                    FuelTypeUi.ELECTRICITY -> "electricity"
                    FuelTypeUi.GAS -> "gas"
                }
                itemView.findViewById<TextView>(ViewIds.lbaStatusMessage).run {
                    visibility = View.VISIBLE
                    // The formatted string is parsed as HTML in legacy mode, so markup in the
                    // string resource is rendered instead of being shown as text.
                    text = HtmlCompat.fromHtml(
                        context.getString(
                            R.string.lba_please_try_to_set_again_fuel_message_us,
                            typeText
                        ),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                }
                // As in the pending branch, the amount details are hidden, leaving the icon and
                // message to explain the failure.
                amountDetailsLayout.visibility = View.GONE
            }
            else -> {
            }
        }
    }
}
