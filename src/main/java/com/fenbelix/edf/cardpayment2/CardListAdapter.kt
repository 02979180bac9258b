/*
 * Shows a list of saved payment cards followed by one trailing add-card row, and reports user
 * actions through three PublishSubjects: a pay tap with its CVV, a card row tap and an add-card
 * tap. Each bind disposes the row's earlier Rx subscriptions and holds fresh ones in a per-holder
 * composite inside the adapter-wide one. Mode flags set by the host are read during binding and in
 * click handlers, so they only affect rows bound or tapped after they change. Marking or selecting
 * cards changes the models without redrawing; a notify call such as refreshCardAt is needed for
 * the row to show it.
 */
package com.fenbelix.edf.cardpayment2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.edf.mobile.R
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxbinding2.widget.RxTextView
import com.fenbelix.edf.ViewIds
import com.fenbelix.edf.base.DataBindable
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import com.fenbelix.edf.view.widget.EdfButtonView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.Calendar

/**
 * isMaxCards receives the current card count and decides whether the add-card row offers adding or
 * shows the max-cards message.
 */
class CardListAdapter(private val isMaxCards: (Int) -> Boolean) :
    RecyclerView.Adapter<CardListAdapter.CardViewHolder>(), DataBindable<List<CardUiModel>> {

    /**
     * Every subscription made while binding is added here and only disposed when the adapter is
     * detached; rebinding a row replaces that row's earlier subscriptions.
     */
    private val disposables = CompositeDisposable()

    /**
     * Emits the adapter position of the card whose pay button was tapped, paired with the CVV text
     * typed into that row.
     */
    val accountSelections = PublishSubject.create<Pair<Int, String>>()
    /**
     * Emits card positions from row taps and from enableAutoTopUpForAccount, so subscribers see
     * both sources on one stream.
     */
    val cardPositionClicks = PublishSubject.create<Int>()
    val addCardClicks = PublishSubject.create<Unit>()

    private var cards = mutableListOf<CardUiModel>()
    private var addCardLabel = R.string.manage_cards_add_card_manage_text
    /**
     * Rejects every CVV until setCvvValidator is called, so pay buttons stay disabled by default.
     */
    private var cvvValidator: (String) -> Boolean = {
        false
    }

    /**
     * These four flags are only ever set to true within this adapter.
     */
    private var topUpMode = false
    private var autoTopUpEnabled = false
    private var cvvFocused = false
    private var payPending = false

    fun setCvvFocused() {
        cvvFocused = true
    }

    /**
     * For each card flagged "X" whose accounts contain this account, marks it to show the auto
     * top-up text and emits its index; one card matching the account twice is emitted twice.
     * Nothing is redrawn here.
     */
    fun enableAutoTopUpForAccount(account: String) {
        autoTopUpEnabled = true
        cards.forEachIndexed { cardIndex, model ->
            if (model.isAutoTopUp.equals("X", ignoreCase = true)) {
                model.accounts.forEach { cardAccount ->
                    if (cardAccount == account) {
                        model.isAutoTopUpCardText = true
                        cardPositionClicks.onNext(cardIndex)
                    }
                }
            }
        }
    }

    fun setTopUpMode() {
        topUpMode = true
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        when (viewType) {
            TYPE_CARD -> {
                CardViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.card_item, parent, false),
                    parent.context
                )
            }

            else -> {
                CardViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.add_card_item, parent, false),
                    parent.context
                )
            }
        }

    // The last position always holds the "add card" item.
    override fun getItemViewType(position: Int): Int =
            if (position == cards.size) TYPE_ADD
            else TYPE_CARD

    /**
     * The extra item is the add-card row, so two cards give three items: positions 0 and 1 are
     * cards, position 2 is the add row.
     */
    override fun getItemCount(): Int = cards.size + 1

    fun removeCardAt(index: Int) {
        // The list is refreshed through notifyDataSetChanged() after removing.
        cards.removeAt(index)
        notifyDataSetChanged()
    }

    override fun setData(data: List<CardUiModel>) {
        cards = data.toMutableList()
        notifyDataSetChanged()
    }

    fun setAddCardLabel(label: Int) {
        addCardLabel = label
        // Only the add-card row is rebound, picking up the new label.
        notifyItemChanged(itemCount - 1)
    }

    fun setCvvValidator(cvvValidation: (String) -> Boolean) {
        cvvValidator = cvvValidation
    }

    /**
     * Only updates the models; rows show the text once rebound.
     */
    fun markAutoTopUpCards() {
        cards.forEach {
            if (it.isAutoTopUp.equals("X", ignoreCase = true))
                it.isAutoTopUpCardText = true
        }
    }

    fun setCardSelected(index: Int, selected: Boolean) {
        // The model is replaced by a copy, not redrawn; call refreshCardAt afterwards to show the
        // change.
        cards[index] = cards[index].copy(isSelected = selected)
    }

    fun refreshCardAt(index: Int) {
        notifyItemChanged(index)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Removing the old composite from the adapter's composite also disposes it, so a recycled
        // holder stops feeding events from its previous binding.
        disposables.remove(holder.bindDisposables)
        holder.bindDisposables = CompositeDisposable().also { disposables.add(it) }
        if (holder.itemViewType == TYPE_CARD) {
            // textChanges emits the current text on subscribe, so the pay button's enabled state
            // is set right at bind time, not only on the next keystroke.
            RxTextView.textChanges(holder.itemView.findViewById<EditText>(ViewIds.cvvView))
                    .subscribe {
                        holder.itemView.findViewById<EdfButtonView>(ViewIds.payButton).isEnabled = cvvValidator(it.toString())
                    }.addTo(holder.bindDisposables)

            RxView.clicks(holder.itemView.findViewById<EdfButtonView>(ViewIds.payButton))
                .subscribe {
                    // payPending then blocks add-card taps for the rest of the adapter's life, as
                    // nothing here resets it.
                    payPending = true
                    accountSelections.onNext(position to holder.itemView.findViewById<EditText>(ViewIds.cvvView).text.toString())
                }.addTo(holder.bindDisposables)

            RxView.clicks(holder.itemView)
                    .subscribe {
                        // Row taps are ignored unless the CVV field was focused at some point or
                        // auto top-up is on.
                        if (cvvFocused || autoTopUpEnabled) {
                            holder.itemView.findViewById<EditText>(ViewIds.cvvView).clearFocus()
                            cardPositionClicks.onNext(position)
                        }
                    }.addTo(holder.bindDisposables)

            holder.bind(cards[position])
        } else {
            if (isMaxCards(cards.size)) {
                holder.itemView.findViewById<TextView>(R.id.addCardText).setText(R.string.manage_cards_max_saved_cards)
                // setOnClickListener makes a view clickable, so isClickable must be set to false
                // after it.
                holder.itemView.setOnClickListener(null)
                holder.itemView.isClickable = false
            } else {
                holder.itemView.findViewById<TextView>(R.id.addCardText).setText(addCardLabel)
                holder.itemView.isClickable = true
                // RxView.clicks installs its own click listener, replacing any earlier one on this
                // view.
                RxView.clicks(holder.itemView)
                    .subscribe { if (!payPending) addCardClicks.onNext(Unit) }.addTo(holder.bindDisposables)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // clear() disposes every row's subscriptions but keeps the composite usable if the adapter
        // is attached again.
        disposables.clear()
    }

    inner class CardViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

        var bindDisposables = CompositeDisposable()
        /**
         * Read lazily on the first updateExpiryState call, before any red is applied, so they keep
         * the layout's own values for resetting recycled rows.
         */
        private val defaultExpiryColors by lazy { itemView.findViewById<TextView>(ViewIds.expiryDate).textColors }
        private val defaultExpiredVisibility by lazy { itemView.findViewById<TextView>(ViewIds.expiredText).visibility }

        @DrawableRes
        private fun getCardIcon(type: CardType): Int {
            return when (type) {
                CardType.VISA, CardType.VISA_DEBIT -> R.drawable.ic_zvisa
                CardType.MASTERCARD, CardType.MASTERCARD_DEBIT -> R.drawable.ic_zmastercard
                CardType.AMEX -> R.drawable.ic_zamex
                CardType.MAES -> R.drawable.ic_zmae
                CardType.VISA_ELECTRON -> R.drawable.ic_visa_electron
            }
        }

        private fun updateExpiryState(
            year: MonthYear,
            itemView: View,
            expiryDate: TextView,
            expiredText: TextView,
            views: List<View>
        ) {
            val calendar = Calendar.getInstance()
            val month = calendar.get(Calendar.MONTH) + 1
            val shortYear = calendar.get(Calendar.YEAR) % 100
            // Compares with the current two-digit year: in month 3 of year ..25, an expiry of
            // month 2 year 25 is expired and month 3 year 25 is about to expire.
            val expired = shortYear > year.year || shortYear == year.year && month > year.month
            val aboutToExpire = shortYear == year.year && month == year.month
            // Resetting first keeps a recycled row from carrying red text, dimming or lost
            // clickability over from the card it showed before.
            expiryDate.setTextColor(defaultExpiryColors)
            expiredText.visibility = defaultExpiredVisibility
            itemView.isClickable = true
            views.forEach { it.alpha = 1f }
            if (expired || aboutToExpire) {
                val red = ContextCompat.getColor(context, R.color.red)
                expiryDate.setTextColor(red)
                expiredText.visibility = View.VISIBLE
                expiredText.setTextColor(red)
                if (expired) {
                    // Expired cards are dimmed and made unclickable. Views are reset above for
                    // valid cards.
                    itemView.isClickable = false
                    expiredText.text = context.getString(R.string.card_expiry_expired)
                    views.forEach { view ->
                        view.alpha = context.resources.getFraction(R.fraction.expired_card_alpha, 1, 1)
                    }
                } else if (aboutToExpire) {
                    expiredText.text = context.getString(R.string.card_expiry_about_to_expire)
                }
            }
        }

        private fun setViewsVisible(visible: Boolean, views: List<View>) {
            views.forEach { it.visibility = visible.toVisibility() }
        }

        fun bind(card: CardUiModel) {
            val hiddenDigits = card.cardDigits
            when {
                // Top-up mode wins over auto top-up when both are on.
                topUpMode -> itemView.findViewById<EdfButtonView>(ViewIds.payButton).text = context.getString(R.string.top_up)
                autoTopUpEnabled -> itemView.findViewById<EdfButtonView>(ViewIds.payButton).text =
                    context.getString(R.string.payg_manage_cards_auto_topup_button_text)
                else -> itemView.findViewById<EdfButtonView>(ViewIds.payButton).text = context.getString(R.string.enter_card_details_pay_button)
            }
            itemView.findViewById<TextView>(ViewIds.cardNumber).text = context.getString(R.string.masked_card_number, hiddenDigits)

            val dateText = context.getString(
                R.string.manage_cards_month_format,
                card.cardExpiry.month,
                card.cardExpiry.year % 100
            )
            val expiryDate = itemView.findViewById<TextView>(ViewIds.expiryDate)
            expiryDate.text = context.getString(
                R.string.card_expiry,
                dateText
            )

            getCardIcon(card.cardType).let {
                if (it != 0) {
                    itemView.findViewById<ImageView>(ViewIds.cardTypeIcon).setImageDrawable(ContextCompat.getDrawable(context, it))
                }
            }

            val isSelected = card.isSelected
            // In auto top-up mode only the pay button and selected icon follow selection; the CVV
            // field and label are left as they are.
            if (autoTopUpEnabled) {
                setViewsVisible(isSelected, listOf(
                    itemView.findViewById(ViewIds.payButton),
                    itemView.findViewById(ViewIds.selectedIcon)
                ))
            } else {
                setViewsVisible(isSelected, listOf(
                        itemView.findViewById(ViewIds.payButton),
                        itemView.findViewById(ViewIds.cvvView),
                        itemView.findViewById(ViewIds.cvvLabel),
                        itemView.findViewById(ViewIds.selectedIcon)
                ))
            }
            itemView.findViewById<TextView>(ViewIds.autoTopUpCardText).visibility = card.isAutoTopUpCardText.toVisibility()
            val cardExpiry = card.cardExpiry
            val expiredText = itemView.findViewById<TextView>(ViewIds.expiredText)
            // Only the card icon and number are dimmed for an expired card.
            updateExpiryState(
                    cardExpiry,
                    itemView,
                    expiryDate,
                    expiredText,
                    listOf(itemView.findViewById(ViewIds.cardTypeIcon), itemView.findViewById(ViewIds.cardNumber))
            )
        }
    }

    companion object {
        private const val TYPE_CARD = 1
        private const val TYPE_ADD = 0
    }
}
