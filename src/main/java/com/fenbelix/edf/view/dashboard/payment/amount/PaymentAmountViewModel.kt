/*
 * Drives the payment amount screen: the view calls input methods that start Rx requests or checks,
 * and results are pushed into PublishSubjects that the output methods expose. loadCards fetches
 * cards and emits where to navigate next. loadAccountBalance fetches account statuses and feeds
 * the amount due, the outstanding balance or the zero balance stream. validatePaymentAmount
 * updates whether paying the amount is enabled. Every subscription is added to subscriptions, and
 * the refreshing flag brackets each request.
 */
package com.fenbelix.edf.view.dashboard.payment.amount

import android.app.Application
import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.contract.mapper2.CommaRemover
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.di.usecase.PaymentAmountValidator
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.domain.premise.model.contract.PayTypeUi
import com.fenbelix.edf.view.dashboard.cvv.CvvViewModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import kotlin.math.abs
import javax.inject.Inject

internal class PaymentAmountViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getCardsUseCase: GetCardsUseCase,
    private val clearSavedCardsUseCase: PaymentDataClearCardsUseCase,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val paymentAmountValidator: PaymentAmountValidator,
    private val amountPaymentMapper: CommaRemover
) : CvvViewModel(application, jarvis, schedulerProvider), PaymentAmountInputs, PaymentAmountOutputs {

    /**
     * PublishSubjects replay nothing, so an observer attached after an emission misses it. Each
     * output method below exposes one of them as a read-only observable.
     */
    private val navigate = PublishSubject.create<Destination>()
    private val payThisAmountEnabled = PublishSubject.create<Boolean>()
    private val topOutstandingBalance = PublishSubject.create<AccountStatusUiModel>()
    private val populateZeroBalance = PublishSubject.create<AccountStatusUiModel>()
    private val amountDue = PublishSubject.create<String>()

    /**
     * inputs, outputs, asInputs and asOutputs all return this same instance, typed by role.
     */
    override val inputs: PaymentAmountInputs
        get() = this

    override val outputs: PaymentAmountOutputs
        get() = this

    /** The amount last confirmed on the screen, without its currency symbol. */
    var paymentAmount: String = ""
        private set

    fun asInputs(): PaymentAmountInputs = this

    fun asOutputs(): PaymentAmountOutputs = this

    override fun setPaymentAmount(paymentAmount: String) {
        // A null result from the mapper is stored as an empty string, so paymentAmount is never
        // null.
        this.paymentAmount = amountPaymentMapper.removeCommas(paymentAmount).orEmpty()
    }

    override fun navigate(): Observable<Destination> {
        // hide() keeps callers from casting the stream back to the subject and pushing
        // destinations themselves.
        return navigate.observeOn(schedulerProvider.ui()).hide()
    }

    /**
     * refreshing turns true on subscribe and false in doFinally. doFinally runs on success, on
     * error and on disposal, so the flag never stays stuck on.
     */
    override fun loadCards(paymentAmount: String) {

        // Saved cards are cleared first; only the freshly fetched cards are passed on
        Single.zip(clearSavedCardsUseCase.clearCards(), getCardsUseCase.getCards(), BiFunction<Boolean,
            List<CardUiModel>, List<CardUiModel>> {_ , cards ->
            cards
        })
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ cards ->
                val amount = amountPaymentMapper.removeCommas(paymentAmount)
                // The amount is passed on even when the mapper returns null. chooseDestination
                // only checks whether the card list is empty.
                navigate.onNext(chooseDestination(amount, cards))
            },
                {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving Cards", true))
                    jarvis.logError("Failed  retrieving Cards", it)
                    // A 401 response gets its own message resource. Every other failure, including
                    // errors that are not HTTP errors, gets the generic one.
                    if (it is HttpException && it.code() == 401) {
                        error.onNext(R.string.enter_amount_get_cards_error)
                    } else {
                        error.onNext(R.string.enter_amount_get_cards_error_generic)
                    }
                })
            .addTo(subscriptions)
    }

    override fun loadAccountBalance(payThisAmount: Boolean, paymentAmountValue: String) {
        // Like loadCards, this toggles refreshing around the request and reports 401 and other
        // failures through the same two message resources.
        getAccountStatusUseCase.getAccountStatuses()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                {
                    // When paying a given amount, the fetched statuses are ignored. Only the
                    // passed value is formatted and sent to amountDue.
                    if (payThisAmount) {
                        amountDue.onNext(formatAmount(paymentAmountValue))
                    } else {
                        // Otherwise only the first status decides which balance stream is fed.
                        applyAccountStatus(it.first())
                    }
                },
                {
                    if (it is HttpException && it.code() == 401) {
                        error.onNext(R.string.enter_amount_get_cards_error)
                    } else {
                        error.onNext(R.string.enter_amount_get_cards_error_generic)
                    }
                    jarvis.logError("Error getting Account Balance", it)
                })
            .addTo(subscriptions)
    }

    private fun applyAccountStatus(accountStatusUiModel: AccountStatusUiModel) {
        // Only PayTypeUi.CashCheque can show an outstanding balance. Any other pay type is always
        // shown as zero.
        if (accountStatusUiModel.payType is PayTypeUi.CashCheque) {
            emitBalanceOrZero(accountStatusUiModel)
        } else {
            emitZeroBalance(accountStatusUiModel)
        }
    }

    private fun emitBalanceOrZero(accountStatusUiModel: AccountStatusUiModel) {
        // Any non-zero balance, negative ones included, goes to the outstanding stream. For
        // example, "-5" passes this check and is then turned into "0.00" by formatAmount.
        if (accountStatusUiModel.accountBalance.toDouble() != 0.0) {
            emitTopOutstandingBalance(accountStatusUiModel)
        } else {
            emitZeroBalance(accountStatusUiModel)
        }
    }

    private fun emitTopOutstandingBalance(accountBalanceUiModel: AccountStatusUiModel) {
        topOutstandingBalance.onNext(
            accountBalanceUiModel.copy(
                accountBalance = formatAmount(
                    accountBalanceUiModel.accountBalance
                )
            )
        )
    }

    private fun emitZeroBalance(accountBalanceUiModel: AccountStatusUiModel) {
        // The model is copied with only its balance replaced, so the other fields stay as fetched.
        populateZeroBalance.onNext(
            accountBalanceUiModel.copy(
                accountBalance = formatAmount(
                    "0.00"
                )
            )
        )
    }

    override fun validatePaymentAmount(paymentAmount: String) {
        val isValid = paymentAmountValidator.isValidAmount(paymentAmount)
        // Every call emits, even when the result is the same as the previous one.
        payThisAmountEnabled.onNext(isValid)
    }

    override fun observePayThisAmountEnabled(): Observable<Boolean> {
        return payThisAmountEnabled.observeOn(schedulerProvider.ui()).hide()
    }

    override fun observeTopOutstandingBalance(): Observable<AccountStatusUiModel> {
        return topOutstandingBalance.observeOnUiAndHide()
    }

    override fun observeZeroBalance(): Observable<AccountStatusUiModel> {
        return populateZeroBalance.observeOnUiAndHide()
    }

    override fun observeAmountDue(): Observable<String> {
        return amountDue.observeOnUiAndHide()
    }

    private fun createEmptyDestination(paymentAmount: String?): Destination.CardDetails =
        Destination.CardDetails(paymentAmount)

    private fun createCardsDestination(paymentAmount: String?, cards: List<CardUiModel>): Destination.SelectedCard =
        Destination.SelectedCard(paymentAmount, cards)

    /**
     * An empty list leads to card entry (CardDetails). A list with one or more saved cards gives
     * SelectedCard carrying that list.
     */
    private fun chooseDestination(paymentAmount: String?, cards: List<CardUiModel>): Destination {
        return if (cards.isEmpty()) {
            createEmptyDestination(paymentAmount)
        } else {
            createCardsDestination(paymentAmount, cards)
        }
    }

    // Negative amounts are shown as zero, everything else with two decimals
    private fun formatAmount(value: String) =
        if (value.toFloat() < 0) "0.00"
        else String.format("%.2f", abs(value.toFloat()))
}
