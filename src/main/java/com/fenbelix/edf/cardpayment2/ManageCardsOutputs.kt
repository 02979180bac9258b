package com.fenbelix.edf.cardpayment2

import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.viewmodel.FormOutputs
import io.reactivex.Observable

/**
 * Streams the manage saved cards screen observes: cards, selection and deletion, progress, errors
 * and where to go once a payment is done.
 */
interface ManageCardsOutputs : FormOutputs {
    /**
     * True when a request starts and false when it ends, whether it succeeded or failed.
     */
    fun observeProgress(): Observable<Boolean>
    /** Position of a card row to redraw. */
    fun observeRefresh(): Observable<Int>
    /**
     * A failed bill payment also arrives here, as a result with no confirmation.
     */
    fun navigate(): Observable<PaymentResult>
    /** Colour to highlight the snackbar with after a new card was added. */
    fun observeCardAddUpdated(): Observable<Int>
    /**
     * Replays the latest list to a view that subscribes again.
     */
    fun observeSavedCards(): Observable<List<CardUiModel>>
    /** Toolbar title and add-card label, both string resource ids. */
    fun observeViewsText(): Observable<Pair<Int, Int>>
    /** Position of a card removed from the list. */
    fun observeCardDeleted(): Observable<Int>
    /** Position of a card and whether it is now selected. */
    fun observeUpdateCard(): Observable<Pair<Int, Boolean>>
    /**
     * True when the chosen card is American Express and the payment is refused. False once a
     * payment goes ahead with another card.
     */
    fun observeAmexError(): Observable<Boolean>
    /** Position of a swiped row that stays, so it is drawn back in place. */
    fun observeRefreshItemSwiped(): Observable<Int>
    /**
     * Emitted when cards cannot be loaded or auto top-up cannot be set.
     */
    fun observeGoToErrorPage(): Observable<Unit>
}
