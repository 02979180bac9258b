/*
 * Drives the saved-cards screen through RxJava subjects. The view pushes in the mode, the amount
 * and the selection, and reads back the card list, selection changes, progress, errors and a
 * PaymentResult to navigate with. loadSavedCards fills the private cards list that
 * requestDeleteCard indexes into, so deletes act on positions of the last loaded list. setPaygMode
 * and setPaymentAmount must run before startPayment, which reads autoTopUpMode to choose auto
 * top-up, and otherwise uses the PAYG check to choose a top-up or a bill payment. Every network
 * chain raises progress on subscribe, lowers it in doFinally, runs on the provider's io schedulers
 * and is added to subscriptions.
 */
package com.fenbelix.edf.cardpayment2

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.analytics.event.ErrorDetailEvent
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.customeractivity.data.ResetMeterReadingUseCase
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardType
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.di.presenters.AutoTopUpMapper
import com.fenbelix.edf.di.usecase.account.CardTokenUseCase
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase
import com.fenbelix.edf.di.usecase.account.PayWithCardUseCase
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase
import com.fenbelix.edf.di.usecase.account.TopUpPaymentUseCase
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase
import com.fenbelix.edf.payg.PaygSelectionChecker
import com.fenbelix.edf.topup.request.SetAutoTopUpUseCase
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.premiseselector.ColorResolver
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import javax.inject.Inject

/**
 * View model of the manage saved cards screen: loads the saved cards, tracks which one is
 * selected, and pays with the chosen card, either a bill payment, a PAYG top-up of the accounts
 * passed in, or setting up auto top-up with the card.
 */
class ManageCardsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val payWithCardUseCase: PayWithCardUseCase,
    private val topUpPaymentUseCase: TopUpPaymentUseCase,
    private val cardTokenUseCase: CardTokenUseCase,
    private val getCardsUseCase: GetCardsUseCase,
    private val resetContractStatusUseCase: ResetContractStatusUseCase,
    private val accountStatusRepository: AccountStatusRepository,
    private val resetMeterReadingUseCase: ResetMeterReadingUseCase,
    private val clearCardsUseCase: PaymentDataClearCardsUseCase,
    private val setAutoTopUpUseCase: SetAutoTopUpUseCase,
    private val colorResolver: ColorResolver,
    private val autoTopUpMapper: AutoTopUpMapper,
    private val paygSelectionChecker: PaygSelectionChecker
) : FormViewModel(application, jarvis, schedulerProvider), ManageCardsInputs, ManageCardsOutputs {

    /**
     * Both point at this same object, so callers see one instance through the narrower
     * ManageCardsInputs or ManageCardsOutputs type.
     */
    override val inputs: ManageCardsInputs = this
    override val outputs: ManageCardsOutputs = this

    /**
     * Most cards a customer may keep; the add-card row is offered only below it. A field so the
     * members injector can set it.
     */
    @JvmField
    var cardLimit: Int = DEFAULT_CARD_LIMIT

    /**
     * PublishSubjects carry one-off events and reach only observers subscribed at that moment, so
     * an event sent while no view is attached is lost. The two BehaviorSubjects below replay their
     * latest value, so a view that subscribes later still gets the card list and the texts.
     */
    private val progressSubject = PublishSubject.create<Boolean>()
    private val refreshSubject = PublishSubject.create<Int>()
    private val navigateSubject = PublishSubject.create<PaymentResult>()
    private val cardAddUpdatedSubject = PublishSubject.create<Int>()
    private val savedCardsSubject = BehaviorSubject.create<List<CardUiModel>>()
    /**
     * The first value is the title string resource and the second is the add-card text resource.
     */
    private val viewsTextSubject = BehaviorSubject.create<Pair<Int, Int>>()
    private val cardDeletedSubject = PublishSubject.create<Int>()
    private val updateCardSubject = PublishSubject.create<Pair<Int, Boolean>>()
    private val amexErrorSubject = PublishSubject.create<Boolean>()
    private val refreshItemSwipedSubject = PublishSubject.create<Int>()
    private val goToErrorPageSubject = PublishSubject.create<Unit>()

    /**
     * Index-aligned with the rows shown. It is replaced on each load and shortened on each delete:
     * deleting position 1 from [a, b, c] leaves [a, c], so c moves to position 1.
     */
    private var cards: List<CardUiModel> = emptyList()
    /**
     * False until setPaygMode(true). startPayment reads it to choose auto top-up over paying.
     */
    private var autoTopUpMode = false
    private var paymentAmount: String? = null

    override fun observeProgress(): Observable<Boolean> = progressSubject.observeOnUiAndHide()
    override fun observeRefresh(): Observable<Int> = refreshSubject.observeOnUiAndHide()
    override fun navigate(): Observable<PaymentResult> = navigateSubject.observeOnUiAndHide()
    override fun observeCardAddUpdated(): Observable<Int> = cardAddUpdatedSubject.observeOnUiAndHide()
    override fun observeSavedCards(): Observable<List<CardUiModel>> = savedCardsSubject.observeOnUiAndHide()
    override fun observeViewsText(): Observable<Pair<Int, Int>> = viewsTextSubject.observeOnUiAndHide()
    override fun observeCardDeleted(): Observable<Int> = cardDeletedSubject.observeOnUiAndHide()
    override fun observeUpdateCard(): Observable<Pair<Int, Boolean>> = updateCardSubject.observeOnUiAndHide()
    override fun observeAmexError(): Observable<Boolean> = amexErrorSubject.observeOnUiAndHide()
    override fun observeRefreshItemSwiped(): Observable<Int> = refreshItemSwipedSubject.observeOnUiAndHide()
    override fun observeGoToErrorPage(): Observable<Unit> = goToErrorPageSubject.observeOnUiAndHide()

    /** True once [count] saved cards leave no room for another. */
    fun hasReachedLimit(count: Int): Boolean = count >= cardLimit

    /**
     * Only the AMEX type matches. startPayment calls this before any request, so such a card never
     * reaches a use case.
     */
    fun isAmex(cardType: CardType): Boolean = cardType == CardType.AMEX

    /** A CVV is three digits; the screen uses this to enable paying with a card. */
    fun createCvvValidator(): (String) -> Boolean = { cvv -> cvv.length == CVV_LENGTH && cvv.all(Char::isDigit) }

    /** Auto top-up mode changes the title; the add-card label stays the same. */
    fun setPaygMode(isAutoTopUp: Boolean) {
        // The mode is stored before the texts are sent, so a startPayment after this call already
        // takes the matching branch.
        autoTopUpMode = isAutoTopUp
        val title = if (isAutoTopUp) R.string.manage_cards_auto_top_up_title else R.string.manage_cards_default_title
        // Sent on a BehaviorSubject, so a view that subscribes after this call still receives the
        // pair.
        viewsTextSubject.onNext(title to R.string.manage_cards_add_card_manage_text)
    }

    /** Keeps the amount to pay; null when the screen was opened without one. */
    fun setPaymentAmount(amount: String?) {
        paymentAmount = amount
    }

    /** A card that was just added is announced with a highlighted message. */
    fun setGreenHighlight(cardAdded: Boolean) {
        // Nothing is emitted for false. The value emitted is the colour resolved from the
        // resource, not the resource id.
        if (cardAdded) cardAddUpdatedSubject.onNext(colorResolver.resolveColor(R.color.manage_cards_card_added))
    }

    /** Locally kept cards are cleared first, so the list shown is the one the gateway returns. */
    fun loadSavedCards() {
        // flatMap starts getCards only after clearCards succeeds; a failed clear skips the fetch
        // and goes straight to the error branch. doFinally lowers progress on success, on error
        // and on disposal alike.
        clearCardsUseCase.clearCards()
            .flatMap { getCardsUseCase.getCards() }
            .doOnSubscribe { progressSubject.onNext(true) }
            .doFinally { progressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                // The whole list is replaced, so any position taken before this load no longer
                // applies.
                cards = it
                savedCardsSubject.onNext(it)
            }, {
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving saved cards", true))
                jarvis.logError("Failed retrieving saved cards", it)
                // On failure, cards keeps its previous contents and the view goes to the error
                // page instead of showing an empty list.
                goToErrorPageSubject.onNext(Unit)
            })
            .addTo(subscriptions)
    }

    /**
     * A card paying an auto top-up stays (its row is drawn back with an error); any other is
     * deleted at the back end (cards/delete, through CardTokenUseCase) and then taken off the list
     * shown, or drawn back with an error when the delete fails.
     */
    fun requestDeleteCard(position: Int) {
        // getOrNull turns an out-of-range position, such as 3 in a three-card list, into null
        // instead of throwing, and the swiped row is simply drawn back.
        val card = cards.getOrNull(position)
        if (card == null) {
            refreshItemSwipedSubject.onNext(position)
            return
        }
        // Case is ignored, so "x" counts as well as "X". Such a card is never sent for deletion.
        if (card.isAutoTopUp.equals(AUTO_TOP_UP_FLAG, ignoreCase = true)) {
            refreshItemSwipedSubject.onNext(position)
            // error is FormViewModel's message stream and takes a string resource.
            error.onNext(R.string.manage_cards_delete_auto_top_up_card_error)
            return
        }
        cardTokenUseCase.deleteCard(card)
            .doOnSubscribe { progressSubject.onNext(true) }
            .doFinally { progressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                // The position captured at the swipe is removed here, and the view is told to drop
                // the same row, which keeps cards and the rows aligned.
                cards = cards.filterIndexed { index, _ -> index != position }
                cardDeletedSubject.onNext(position)
            }, {
                jarvis.logError("Failed deleting a saved card", it)
                refreshItemSwipedSubject.onNext(position)
                error.onNext(R.string.generic_error)
            })
            .addTo(subscriptions)
    }

    /**
     * The previous card is switched off only when it differs. With previous 1, position 3 and
     * selected true, this sends (1, false) then (3, true). With previous 3, position 3 and
     * selected false, it sends only (3, false). The row at position is then refreshed.
     */
    override fun showSelection(position: Int, previous: Int, selected: Boolean) {
        if (previous != position) updateCardSubject.onNext(previous to false)
        updateCardSubject.onNext(position to selected)
        refreshSubject.onNext(position)
    }

    /**
     * [selection] holds the index of the card in [savedCards] and the CVV typed for it. American
     * Express cards are refused before anything is sent.
     */
    fun startPayment(
        savedCards: List<CardUiModel>,
        selection: Pair<Int, String>,
        topUpAccounts: ArrayList<Account>,
        autoTopUpAccounts: ArrayList<AdhocAutoTopUp>,
        balanceViewValues: BalanceViewValues
    ) {
        // A selection index outside savedCards ends the call with nothing emitted.
        val card = savedCards.getOrNull(selection.first) ?: return
        if (isAmex(card.cardType)) {
            amexErrorSubject.onNext(true)
            return
        }
        // false is sent for every accepted card, so an earlier card-type error is cleared.
        amexErrorSubject.onNext(false)
        val cvv = selection.second
        when {
            // Auto top-up does not run the PAYG check and uses neither the CVV nor the payment
            // amount.
            autoTopUpMode -> setUpAutoTopUp(card, autoTopUpAccounts, balanceViewValues)
            else -> paygSelectionChecker.hasPaygSelected()
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({ hasPaygAccounts ->
                    if (hasPaygAccounts && topUpAccounts.isNotEmpty()) {
                        // Both conditions must hold. With a PAYG selection but an empty
                        // topUpAccounts, the bill is paid instead.
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("payg_top_up", "initiated"))
                        topUp(card, cvv, topUpAccounts)
                    } else {
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("non_payg", "initiated"))
                        payBill(card, cvv)
                    }
                }, {
                    // If the PAYG check itself fails, no payment is attempted.
                    error.onNext(R.string.manage_cards_pay_error)
                })
                .addTo(subscriptions)
        }
    }

    private fun payBill(card: CardUiModel, cvv: String) {
        // A null amount reaches the use case as an empty string. The last argument is always false
        // here.
        payWithCardUseCase.payWithCard(card, paymentAmount.orEmpty(), cvv, false)
            .flatMap { outcome ->
                when (outcome) {
                    // On success the contract status is reset and the statuses are fetched again.
                    // The balance shown is the first returned account's, or empty when none is
                    // returned.
                    PaymentOutcome.SUCCESS -> resetContractStatusUseCase.resetContractStatus()
                        .flatMap { accountStatusRepository.getAccountStatuses() }
                        .map<PaymentResult> { PaymentResult.PaymentConfirmation(it.firstOrNull()?.accountBalance.orEmpty()) }
                    // The payment went through but could not be confirmed, so readings are reset
                    // and the confirmation shows no balance.
                    PaymentOutcome.LOG_ONLY_FAILURE -> resetMeterReadingUseCase.resetMeterReadings()
                        .map<PaymentResult> { PaymentResult.PaymentConfirmation("") }
                    // The when is used as a value, so it must cover every PaymentOutcome; a new
                    // outcome will not compile until it is handled here.
                    PaymentOutcome.NON_FATAL_FAILURE -> Single.just<PaymentResult>(PaymentResult.NoConfirmation)
                }
            }
            .doOnSubscribe { progressSubject.onNext(true) }
            .doFinally { progressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                navigateSubject.onNext(it)
            }, {
                // Every error ends as NoConfirmation rather than an on-screen message, including
                // one from the reset or the status fetch after a successful payment.
                jarvis.logAnalyticsEvent(ErrorMessageEvent("Error making a Payment", true))
                jarvis.logError("Failed making a Payment", it)
                jarvis.logAnalyticsEvent(ErrorDetailEvent("payment not successful", "payment"))
                navigateSubject.onNext(PaymentResult.NoConfirmation)
            })
            .addTo(subscriptions)
    }

    private fun topUp(card: CardUiModel, cvv: String, accounts: ArrayList<Account>) {
        // The use case completes this Single through the emitter it receives.
        Single.create<PaymentDataWithRegisterResult> {
            // topUpAmount runs when the Single is subscribed. With no amount set and account
            // amounts "10.50", "4.5" and "abc", it adds 10.50 + 4.5 + 0 and sends "15.00"; an
            // amount that is null or does not parse counts as zero.
            topUpPaymentUseCase.submitPayment(card, topUpAmount(accounts), cvv, false, accounts, it, subscriptions, schedulerProvider)
        }
            .doOnSubscribe { progressSubject.onNext(true) }
            .doFinally { progressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                navigateSubject.onNext(PaymentResult.PaygPaymentConfirmation(it.adhocTopUpResponse))
            }, {
                jarvis.logError("Failed topping up with a saved card", it)
                // A failed top-up keeps the user on this screen with a message, whereas payBill
                // always navigates.
                error.onNext(R.string.manage_cards_pay_error)
            })
            .addTo(subscriptions)
    }

    /** The selected accounts get the card's payment token, then the auto top-up is sent. */
    private fun setUpAutoTopUp(card: CardUiModel, accounts: ArrayList<AdhocAutoTopUp>, balanceViewValues: BalanceViewValues) {
        // The caller's AdhocAutoTopUp objects are changed in place. The whole list is then sent,
        // and unselected accounts keep their own tokenId.
        accounts.filter { it.isSelected }.forEach { it.tokenId = card.cardToken }
        setAutoTopUpUseCase.setAutoTopUp(accounts)
            .map { autoTopUpMapper.toAutoTopUpState(it, balanceViewValues) }
            .doOnSubscribe { progressSubject.onNext(true) }
            .doFinally { progressSubject.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({
                // The reply is mapped by autoTopUpMapper with balanceViewValues before it is sent
                // to the view.
                navigateSubject.onNext(PaymentResult.AutoTopUpConfirmation(it))
            }, {
                jarvis.logError("Failed setting auto top-up", it)
                goToErrorPageSubject.onNext(Unit)
            })
            .addTo(subscriptions)
    }

    /** The amount passed in, or else the sum of the accounts' amounts. */
    private fun topUpAmount(accounts: List<Account>): String =
        paymentAmount ?: accounts.fold(BigDecimal.ZERO) { sum, account ->
            sum + (account.paymentAmount?.toBigDecimalOrNull() ?: BigDecimal.ZERO)
        }.toPlainString()

    private companion object {
        // With the default, hasReachedLimit(5) is true and hasReachedLimit(4) is false.
        const val DEFAULT_CARD_LIMIT = 5
        const val CVV_LENGTH = 3
        // The isAutoTopUp value that marks a card as used by auto top-up; requestDeleteCard
        // compares against it ignoring case.
        const val AUTO_TOP_UP_FLAG = "X"
    }
}
