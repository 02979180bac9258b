/*
 * Declares the card operations: reading saved cards, registering and saving a new card, charging a
 * new or saved card, and deleting a card. Most return a Single that does its work when subscribed.
 * The two Async variants return nothing; they take a SingleEmitter and a CompositeDisposable from
 * the caller, start at once and add their subscriptions to that composite.
 */
package com.fenbelix.edf.cardpayment

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

interface CardPaymentGateway {

    fun getSavedCards(): Single<List<CardUiModel>>

    fun registerNewCard(newCard: NewCardUIModel): Single<Boolean>

    fun saveNewCard(newCard: NewCardUIModel, result: CardRegisterResult?): Single<Boolean>

    fun registerAndChargeCard(card: NewCardUIModel, rememberCard: Boolean): Single<PaymentOutcome>

    fun chargeSavedCard(card: CardUiModel, amount: String, cvv: String, rememberCard: Boolean): Single<PaymentOutcome>

    /**
     * The outcome or error is meant to reach singleEmitter, and disposing subscriptions cancels
     * the running chain. amount may be null in this signature, but the repository path requires it
     * to be non-null once registration succeeds.
     */
    fun chargeNewCardAsync(card: NewCardUIModel, amount: String?, rememberCard: Boolean, topupDataList: ArrayList<Account>,
                           singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                           subscriptions: CompositeDisposable, schedulerProvider: SchedulerProvider)

    fun chargeSavedCardAsync(card: CardUiModel, amount: String, cvv: String, rememberCard: Boolean,
                             topupArrayList: ArrayList<Account>,
                             singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                             subscriptions: CompositeDisposable, schedulerProvider: SchedulerProvider)

    fun deleteCard(card: CardUiModel): Single<String>
}
