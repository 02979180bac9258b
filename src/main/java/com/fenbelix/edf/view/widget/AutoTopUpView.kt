/*
 * A card widget that draws the auto top-up status for one of several ToggleState values.
 * setupTopUpView is the only entry point: it hides the error view and then calls one state
 * routine. Each routine toggles the visibility of the same shared child views and sets their text.
 * The off, on and pending routines share applyTopUpState for the header's background, title, icon,
 * colour and the edit, balance-details and turn-off controls. The two balance strings and cardData
 * are read only while a state is drawn, so callers must set them before calling setupTopUpView.
 */
package com.fenbelix.edf.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.airbnb.lottie.LottieAnimationView
import com.edf.mobile.R
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel

class AutoTopUpView : LinearLayout {

    /**
     * Only read when the ON or pending state is drawn, so changing it afterwards has no effect until
     * setupTopUpView is called again.
     */
    var topUpBalanceDropsToValue: String = "0"
        set(value) {
            field = value
        }

    /**
     * Formatted through top_up_balance_value into the balance-by row, but only during an on or
     * pending draw.
     */
    var topUpBalanceByValue: String = "0"
        set(value) {
            field = value
        }

    /**
     * Must be assigned before setupTopUpView(ToggleState.ON), because showOnState reads it;
     * otherwise lateinit throws UninitializedPropertyAccessException. No other state reads it.
     */
    lateinit var cardData: CardUiModel

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.auto_top_up_view, this, true)
        // Default size of full width and wrapped height; a parent that adds the view with its own
        // layout params replaces these.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Until the caller picks a state, the widget shows the progress animation.
        setupTopUpView(ToggleState.LOADING)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The when covers each CardType value with no else, so adding a card type will not compile
     * until it gets an icon here.
     */
    private fun getCardIconResource(type: CardType): Int {
        return when (type) {
            CardType.VISA, CardType.VISA_DEBIT -> R.drawable.ic_zvisa
            CardType.MASTERCARD, CardType.MASTERCARD_DEBIT -> R.drawable.ic_zmastercard
            CardType.AMEX -> R.drawable.ic_zamex
            CardType.MAES -> R.drawable.ic_zmae
            CardType.VISA_ELECTRON -> R.drawable.ic_visa_electron
        }
    }

    /**
     * Draws the header by hand instead of through applyTopUpState, because the title uses plain
     * text with no icon.
     */
    private fun showApiErrorState() {
        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            visibility = View.VISIBLE
        }

        findViewById<TextView>(ViewIds.topUpEditButton).run {
            visibility = View.GONE
        }

        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            background = context.getDrawable(R.drawable.top_up_top_background_grey)
        }

        findViewById<TextView>(ViewIds.autoTopUpTitleView).run {
            text = context.getString(R.string.payg_auto_top_up)


            // Zeros clear every compound drawable, which removes the state icon left by an earlier
            // on, off or pending draw.
            setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, R.color.grey1))
        }

        findViewById<TextView>(ViewIds.topUpMessageTextView).run {
            visibility = View.GONE
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryBlueButton).run {
            visibility = View.GONE
        }
        // Hides the card, the orange button, the balance details and the turn-off button, since a
        // previous state may have shown any of them.
        findViewById<View>(ViewIds.topUpCardDetailsView).visibility = View.GONE
        findViewById<EdfButtonView>(ViewIds.topUpPrimaryOrangeButton).visibility = View.GONE
        findViewById<ConstraintLayout>(ViewIds.topUpBalanceDetailsView).visibility = View.GONE
        findViewById<EdfAnimatedButtonView>(ViewIds.turnOffAutoTopUpButton).visibility = View.GONE

        // The error view is shown only here; setupTopUpView hides it before drawing any other
        // state.
        findViewById<EdfErrorView>(ViewIds.auto_top_up_error_view).run {
            visibility = View.VISIBLE
            setText(R.string.auto_top_up_api_error)
        }
        findViewById<LottieAnimationView>(ViewIds.auto_top_up_view_progress_bar).run {
            visibility = View.GONE
        }
    }

    /**
     * The off state invites the user to set up auto top-up, using the blue button.
     */
    private fun showOffState() {
        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            visibility = View.VISIBLE
        }

        // Grey header with the edit, balance-details and turn-off controls all hidden.
        applyTopUpState(
            backgroundRes = R.drawable.top_up_top_background_grey,
            textRes = R.string.off,
            iconRes = R.drawable.ic_checked_circle_empty,
            color = R.color.grey1,
            editVisible = false,
            balanceDetailsVisible = false,
            turnOffVisible = false
        )

        findViewById<TextView>(ViewIds.topUpMessageTextView).run {
            visibility = View.VISIBLE
            text = context.getString(
                R.string.top_up_set_an_auto_top_up
            )
        }

        findViewById<View>(ViewIds.topUpCardDetailsView).run {
            visibility = View.GONE
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryBlueButton).run {
            visibility = View.VISIBLE
            text = context.getString(R.string.top_up_set_up)
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryOrangeButton).run {
            visibility = View.GONE
        }
        findViewById<LottieAnimationView>(ViewIds.auto_top_up_view_progress_bar).run {
            visibility = View.GONE
        }
    }

    /**
     * The on state shows the saved thresholds and card, and offers a one-off payment with the
     * orange button.
     */
    private fun showOnState() {
        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            visibility = View.VISIBLE
        }

        // Arguments in order are background, title text, icon, colour, then edit, balance-details
        // and turn-off visibility, all shown here.
        applyTopUpState(R.drawable.top_up_top_background_blue, R.string.on, R.drawable.ic_checked_blue, R.color.blue1, true, true, true)

        findViewById<TextView>(ViewIds.topUpBalanceDropsToValueView).run {
            text = context.getString(R.string.top_up_balance_value, topUpBalanceDropsToValue)
        }

        findViewById<TextView>(ViewIds.topUpBalanceByValueView).run {
            text = context.getString(R.string.top_up_balance_value, topUpBalanceByValue)
        }

        findViewById<TextView>(ViewIds.topUpMessageTextView).run {
            visibility = View.GONE
        }

        // Fills and shows the card row from cardData, so this line fails if cardData was never
        // set.
        setUpCardView(cardData)

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryBlueButton).run {
            visibility = View.GONE
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryOrangeButton).run {
            visibility = View.VISIBLE
            text = context.getString(R.string.top_up_one_off_payment)
        }
        findViewById<LottieAnimationView>(ViewIds.auto_top_up_view_progress_bar).run {
            visibility = View.GONE
        }
    }

    /**
     * Shared header styling for the off, on and pending states; it sets only the views named here,
     * so each caller still sets the message, card and buttons itself.
     */
    private fun applyTopUpState(@DrawableRes backgroundRes: Int, @StringRes textRes: Int, @DrawableRes iconRes: Int,
                                @ColorRes color: Int, editVisible: Boolean, balanceDetailsVisible: Boolean, turnOffVisible: Boolean) {
        findViewById<TextView>(ViewIds.topUpEditButton).run {
            visibility = editVisible.toVisibility()
        }

        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            background = context.getDrawable(backgroundRes)
        }

        findViewById<TextView>(ViewIds.autoTopUpTitleView).run {
            // The state word, such as R.string.on, is inserted into auto_top_up, and the result is
            // parsed as legacy-mode HTML, so markup in that resource is rendered.
            val topUpText = context.getString(R.string.auto_top_up, context.getString(textRes))
            text = HtmlCompat.fromHtml(topUpText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The icon goes in the left compound slot of the title.
            setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
            setTextColor(ContextCompat.getColor(context, color))
        }

        findViewById<ConstraintLayout>(ViewIds.topUpBalanceDetailsView).run {
            visibility = balanceDetailsVisible.toVisibility()
        }

        findViewById<EdfAnimatedButtonView>(ViewIds.turnOffAutoTopUpButton).run {
            visibility = turnOffVisible.toVisibility()
        }
    }

    /**
     * Hides the header and shows only the progress animation, while the message and blue button
     * keep their space.
     */
    private fun showLoadingState() {
        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            visibility = View.GONE
        }

        findViewById<TextView>(ViewIds.topUpMessageTextView).run {
            // INVISIBLE rather than GONE keeps the view's space, and setting the off-state text
            // gives it the same size, so the layout does not jump when the off state follows.
            visibility = View.INVISIBLE
            text = context.getString(
                R.string.top_up_set_an_auto_top_up
            )
        }

        findViewById<View>(ViewIds.topUpCardDetailsView).run {
            visibility = View.GONE
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryBlueButton).run {
            visibility = View.INVISIBLE
            text = context.getString(R.string.top_up_set_up)
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryOrangeButton).run {
            visibility = View.GONE
        }
        findViewById<LottieAnimationView>(ViewIds.auto_top_up_view_progress_bar).run {
            visibility = View.VISIBLE
        }
    }

    /**
     * Fills the card row inside topUpCardDetailsView; the id lookups below search only within that
     * row.
     */
    private fun setUpCardView(model: CardUiModel) {
        // Only the last two digits of the year are passed, so 2027 becomes 27; the month is passed
        // unchanged to the format resource.
        val date = context.getString(
            R.string.manage_cards_month_format,
            model.cardExpiry.month,
            model.cardExpiry.year % 100
        )

        findViewById<View>(ViewIds.topUpCardDetailsView).run {
            visibility = View.VISIBLE

            findViewById<TextView>(ViewIds.cardNumber).run {
                text = context.getString(R.string.masked_card_number, model.cardDigits)
            }

            findViewById<TextView>(ViewIds.expiryDate).run {
                text = context.getString(R.string.card_expiry, date)
            }

            // The resolved icon replaces whatever card icon the row showed before.
            getCardIconResource(model.cardType).takeIf { it != 0 }?.let {
                findViewById<ImageView>(ViewIds.cardTypeImageView).setImageDrawable(ContextCompat.getDrawable(context, it))
            }
        }
    }

    /**
     * Both pending states share this layout and differ only in the header word passed as message.
     */
    private fun setUpPendingView(@StringRes message: Int) {
        findViewById<ConstraintLayout>(ViewIds.topContainerView).run {
            visibility = View.VISIBLE
        }

        // Orange header with edit hidden and the balance details and turn-off control shown.
        applyTopUpState(R.drawable.top_up_top_background_orange, message, R.drawable.ic_clock_payg_top_up_pending, R.color.black,
            false, true, true)

        findViewById<TextView>(ViewIds.topUpMessageTextView).run {
            visibility = View.VISIBLE
            text = context.getString(
                R.string.top_up_your_balance_has_to_be_message,
                "5"
            )
        }

        // The balance rows show the current field values, just as in the on state, but the card
        // row stays hidden.
        findViewById<TextView>(ViewIds.topUpBalanceDropsToValueView).run {
            text = context.getString(R.string.top_up_balance_value, topUpBalanceDropsToValue)
        }

        findViewById<TextView>(ViewIds.topUpBalanceByValueView).run {
            text = context.getString(R.string.top_up_balance_value, topUpBalanceByValue)
        }

        findViewById<View>(ViewIds.topUpCardDetailsView).run {
            visibility = View.GONE
        }

        findViewById<EdfButtonView>(ViewIds.topUpPrimaryBlueButton).run {
            visibility = View.GONE
        }

        // In this state the orange button invites an immediate top-up instead of a one-off
        // payment.
        findViewById<EdfButtonView>(ViewIds.topUpPrimaryOrangeButton).run {
            visibility = View.VISIBLE
            text = context.getString(R.string.top_up_now)
        }
        findViewById<LottieAnimationView>(ViewIds.auto_top_up_view_progress_bar).run {
            visibility = View.GONE
        }
    }

    fun setupTopUpView(widgetState: ToggleState) {
        // The error view is hidden first, so only showApiErrorState leaves it visible.
        findViewById<EdfErrorView>(ViewIds.auto_top_up_error_view).visibility = View.GONE
        when (widgetState) {
            ToggleState.ON -> showOnState()
            ToggleState.OFF -> showOffState()
            ToggleState.PENDING_ACTION_NEEDED -> setUpPendingView(R.string.top_up_action_needed)
            ToggleState.PENDING_WERE_WORKING_ON_IT -> setUpPendingView(R.string.top_up_were_working_on_it)
            ToggleState.LOADING -> showLoadingState()
            // Any other ToggleState value only hides the error view and leaves the rest as the
            // last state drew it.
            ToggleState.API_ERROR -> showApiErrorState()
            else -> {
            }
        }
    }
}
