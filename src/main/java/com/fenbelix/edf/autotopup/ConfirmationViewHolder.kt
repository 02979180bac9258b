/*
 * Fills one confirmation row from an auto top-up result. When the overall outcome is anything but
 * FAILURE, bind wires the one-off payment button to push this row's fuel type into the adapter's
 * subject. It then fills the title, the icon and both pound amounts. Next it sets the message area
 * and button visibility from the row's own status, and last it shows card details only when card
 * data is present. When the outcome is FAILURE, the row's views are not touched.
 */
package com.fenbelix.edf.autotopup

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.response.TopUpOutcome
import com.fenbelix.edf.fuel.FuelType as FuelTypeUi
import com.fenbelix.edf.view.widget.EdfButtonView
import com.fenbelix.edf.view.widget.EdfErrorView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Locale

class ConfirmationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /**
     * The lookahead keeps at least one character: "0050" becomes "50", "000" becomes "0", and ""
     * stays "".
     */
    private fun stripLeadingZeros(input: String): String {
        val regex = Regex("^0+(?!$)")
        return regex.replace(input, "")
    }

    /**
     * The when covers every CardType. Both Visa variants share one icon, and so do both Mastercard
     * variants.
     */
    private fun getCardIconRes(type: CardType): Int = when (type) {
        CardType.VISA -> R.drawable.ic_zvisa
        CardType.VISA_DEBIT -> R.drawable.ic_zvisa
        CardType.MASTERCARD -> R.drawable.ic_zmastercard
        CardType.MASTERCARD_DEBIT -> R.drawable.ic_zmastercard
        CardType.AMEX -> R.drawable.ic_zamex
        CardType.MAES -> R.drawable.ic_zmae
        CardType.VISA_ELECTRON -> R.drawable.ic_visa_electron
    }

    fun bind(topUp: AutoTopUpResponseUi, state: TopUpOutcome,
             onMakeOnOffPaymentClick: PublishSubject<FuelTypeUi>,
             subscriptions: CompositeDisposable) {

        if (state != TopUpOutcome.FAILURE) {
            val oneOffPaymentButton = itemView.findViewById<EdfButtonView>(ViewIds.oneOffPaymentButton)
            // Each call to bind creates a new click subscription and stores it in the container
            // owned by the adapter.
            RxView.clicks(oneOffPaymentButton)
                .subscribe {
                    onMakeOnOffPaymentClick.onNext(topUp.fuelType)
                }
                .addTo(subscriptions)

            val atuFuelTypeTitle = itemView.findViewById<TextView>(ViewIds.atuFuelTypeTitle)
            atuFuelTypeTitle.text = itemView.context.getString(topUp.fuelType.titleRes)

            val fuelTypeIcon = itemView.findViewById<ImageView>(ViewIds.fuelTypeIcon)
            fuelTypeIcon.setImageResource(topUp.fuelType.iconRes)

            val lowBalanceTextView = itemView.findViewById<TextView>(ViewIds.topUpBalanceDropsValue)
            // The threshold goes into the format unchanged, while the top-up amount below has its
            // leading zeros stripped first.
            lowBalanceTextView.text = itemView.context.getString(
                R.string.atu_pound_prefix,
                topUp.lowBalanceThreshold)

            val topUpByTextView = itemView.findViewById<TextView>(ViewIds.topUpByValue)
            // For example, an amount of "0020" is shown with the pound prefix as 20.
            topUpByTextView.text = itemView.context.getString(
                R.string.atu_pound_prefix,
                stripLeadingZeros(topUp.autoTopUpAmount))

            when (topUp.state) {
                AutoTopUpStatus.PENDING_WITH_ACTION -> {
                    // The fuel title is lower-cased with the UK locale so it reads naturally
                    // inside the sentence. The threshold fills the second format slot.
                    val errorMessage = itemView.context.getString(
                        R.string.atu_confirmation_error_please_top_up,
                        itemView.context.getString(topUp.fuelType.titleRes).toLowerCase(Locale.UK),
                        topUp.lowBalanceThreshold)

                    val errorView = itemView.findViewById<EdfErrorView>(ViewIds.atuErrorView)
                    errorView.visibility = View.VISIBLE
                    errorView.setText(errorMessage)

                    val warningImageView = itemView.findViewById<ImageView>(ViewIds.atuWarningIcon)
                    warningImageView.setImageResource(R.drawable.ic_warning)

                    val oneOffPayButton = itemView.findViewById<EdfButtonView>(ViewIds.oneOffPaymentButton)
                    oneOffPayButton.visibility = View.VISIBLE
                }
                // This branch hides both the message area and the one-off payment button.
                AutoTopUpStatus.SUCCESS_WITH_BALANCE -> {
                    val errorView = itemView.findViewById<EdfErrorView>(ViewIds.atuErrorView)
                    errorView.visibility = View.GONE

                    val oneOffPaymentButton = itemView.findViewById<EdfButtonView>(ViewIds.oneOffPaymentButton)
                    oneOffPaymentButton.visibility = View.GONE
                }
                AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE -> {
                    // The error view, restyled blue to show a reminder instead of an error.
                    val reminderView = itemView.findViewById<EdfErrorView>(ViewIds.atuErrorView)
                    reminderView.setUpStyle("blue")

                    reminderView.visibility = View.VISIBLE

                    itemView.findViewById<EdfButtonView>(ViewIds.oneOffPaymentButton).visibility = View.GONE

                    val rememberMessage = reminderView.context.getString(
                        R.string.atu_confirmation_remember_youll_need_at_least,
                        topUp.lowBalanceThreshold
                    )

                    reminderView.setText(rememberMessage)
                }
                // A FAILURE status on the row leaves the message area and button as they already
                // are.
                AutoTopUpStatus.FAILURE -> Unit
            }

            // Card details show only when card data exists; otherwise they are hidden.
            itemView.findViewById<View>(ViewIds.topUpCardDetails).visibility = View.GONE
            // Hiding the block first stops a reused holder from showing an earlier row's card when
            // this row has no card data.
            topUp.cardData?.let { cardData ->
                val cardDetails = itemView.findViewById<View>(ViewIds.topUpCardDetails)
                cardDetails.visibility = View.VISIBLE

                // expiry as month and two-digit year
                val updatedExpiryDate: String = itemView.context.getString(
                    R.string.manage_cards_month_format,
                    cardData.cardExpiry.month,
                    cardData.cardExpiry.year.rem(100))

                val cardNumberTv = itemView.findViewById<TextView>(ViewIds.cardNumber)
                // Only the stored card digits are passed in, and the masked_card_number resource
                // supplies the rest of the text.
                cardNumberTv.text = itemView.context.getString(
                    R.string.masked_card_number,
                    cardData.cardDigits)

                // The expiry text uses the month and the year modulo 100, so 2027 becomes 27.
                val cardExpiryTv = itemView.findViewById<TextView>(ViewIds.expiryDate)
                cardExpiryTv.text = itemView.context.getString(R.string.card_expiry, updatedExpiryDate)

                val cardIconDrawable = getCardIconRes(cardData.cardType)
                // The icon is set only when a non-zero drawable id comes back from getCardIconRes.
                if (cardIconDrawable != 0) {
                    val cardIcon = itemView.findViewById<ImageView>(ViewIds.cardIcon)
                    cardIcon.setImageDrawable(ContextCompat.getDrawable(itemView.context, cardIconDrawable))
                }
            }
        }
    }


}
