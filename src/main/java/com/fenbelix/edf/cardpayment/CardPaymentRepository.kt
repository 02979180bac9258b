/*
 * Implements the card gateway by chaining RxJava Singles over a remote card service, a local
 * saved-card source and a premise repository. Most operations load the customer's premises first,
 * because the request mappers build registration, search and delete requests from premise data. A
 * new card is registered first, and the registration result supplies the last digits, token and
 * scheme used to charge or save it. A saved card is charged with the token it already holds.
 */
package com.fenbelix.edf.cardpayment

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardSearchResponseMapper
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.verifone.paymentflow.CardLastDigits
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.EdfCardSchemeToVerifoneMapper
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardRegisterRequestMapper
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardSearchRequestMapper
import com.fenbelix.edf.g.z.b.factory.session.SavedCardsSource
import com.fenbelix.edf.user.remote.CardPaymentService
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.view.dashboard.payment.card.details.model.NewCardUIModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * paymentsDataRemoteSource and newCardToRegisterCardRequestMapper are internal so that
 * PremiseCardRegistrar and RegisterResultHandler can reach them through this repository.
 */
class CardPaymentRepository(
        internal val paymentsDataRemoteSource: CardPaymentService,
        private val paymentDataLocalSourceType: SavedCardsSource,
        private val searchDataRequestMapper: CardSearchRequestMapper,
        private val cardSearchResponseMapper: CardSearchResponseMapper,
        internal val newCardToRegisterCardRequestMapper: CardRegisterRequestMapper,
        private val premiseRepository: PremiseRepository,
        private val cardSchemeMapper: EdfCardSchemeToVerifoneMapper): CardPaymentGateway {

    /**
     * Starts the work immediately instead of returning a Single. Premises load on the io
     * scheduler; success goes to PremiseCardRegistrar, which registers and then charges, and
     * failure goes to SingleErrorHandler, which errors singleEmitter. The disposable joins
     * subscriptions, so disposing that composite cancels the premise load.
     */
    override fun chargeNewCardAsync(card: NewCardUIModel,
                                    amount: String?,
                                    rememberCard: Boolean,
                                    topupArrayList: ArrayList<Account>,
                                    singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                                    subscriptions: CompositeDisposable, schedulerProvider: SchedulerProvider) {

        premiseRepository.getPremises()
                .subscribeOn(Schedulers.io())
                .subscribe(PremiseCardRegistrar(this@CardPaymentRepository, card, amount, rememberCard, topupArrayList, singleEmitter, subscriptions, schedulerProvider),
                        SingleErrorHandler(singleEmitter))
                .addTo(subscriptions)

    }

    /**
     * Runs register-then-charge as one Single. The card and premise pair becomes a registration
     * request. The registration result supplies the digits, token and scheme, while cvv, expiry
     * and amount come from the entered card. A failure at any stage errors the returned Single and
     * skips the later stages.
     */
    override fun registerAndChargeCard(card: NewCardUIModel, rememberCard: Boolean): Single<PaymentOutcome> {
        return premiseRepository.getPremises()
                .flatMap { premiseUi: PremiseResultUIModel ->
                    val paymentModel = card to premiseUi
                    val registerModel = newCardToRegisterCardRequestMapper.map(paymentModel)
                    paymentsDataRemoteSource.registerCard(registerModel)
                            .flatMap { registerResult ->
                                paymentsDataRemoteSource.makePayment(
                                        registerResult.cardLastDigits,
                                        card.cvv,
                                        card.expiryDate,
                                        registerResult.tokenId,
                                        registerResult.verifoneCardScheme,
                                        card.amount, rememberCard
                                )
                            }
                }
    }

    /**
     * Saves a card that was already registered, using the given result for its digits, scheme and
     * token. result must be non-null when the card is not in the saved list, because a null throws
     * inside flatMap and the Single errors.
     */
    override fun saveNewCard(newCard: NewCardUIModel, result: CardRegisterResult?): Single<Boolean> {
        return premiseRepository.getPremises()
                .flatMap { premiseUi ->
                    getSavedCards()
                            .flatMap { savedCards ->
                                val exists = savedCards.any { card ->
                                    card.cardDigits == newCard.cardNumber && card.cardExpiry == newCard.expiryDate
                                }
                                // only a card that is not saved yet is stored
                                if (!exists) {
                                    paymentsDataRemoteSource.saveCard(
                                            newCard.expiryDate, result!!.cardLastDigits, result.verifoneCardScheme, result.tokenId)
                                } else {
                                    Single.just(false)
                                }
                            }
                }

    }

    /**
     * Like saveNewCard, but registers the card first and saves it with the registration token;
     * an existing match emits false and skips registration.
     */
    override fun registerNewCard(newCard: NewCardUIModel): Single<Boolean> {
        return premiseRepository.getPremises()
                .flatMap { premiseUi ->
                    getSavedCards()
                            .flatMap { savedCards ->
                                val exists = savedCards.any { card ->
                                    card.cardDigits == newCard.cardNumber && card.cardExpiry == newCard.expiryDate
                                }
                                // only a card that is not saved yet is registered and stored
                                if (!exists) {
                                    // Registration needs premise data, so the request is mapped
                                    // from the card and the premises loaded above. saveCard then
                                    // stores the expiry together with the digits, scheme and token
                                    // that registerCard returned.
                                    val paymentModel = newCard to premiseUi
                                    val registerModel = newCardToRegisterCardRequestMapper.map(paymentModel)
                                    paymentsDataRemoteSource.registerCard(registerModel)
                                            .flatMap {
                                                paymentsDataRemoteSource.saveCard(
                                                        newCard.expiryDate, it.cardLastDigits, it.verifoneCardScheme, it.tokenId)
                                            }
                                } else {
                                    Single.just(false)
                                }
                            }
                }
    }

    /**
     * Charges a card on file without loading premises or registering. It reuses the stored token,
     * expiry and digits, and maps the card type code to the scheme that the payment call expects.
     */
    override fun chargeSavedCard(card: CardUiModel, amount: String, cvv: String, rememberCard: Boolean): Single<PaymentOutcome> {
        val scheme = cardSchemeMapper.toVerifone(card.cardType.code)
        val digits = CardLastDigits.create(card.cardDigits)

        return paymentsDataRemoteSource.makePayment(digits, cvv, card.cardExpiry, card.cardToken, scheme, amount, rememberCard)
    }

    /**
     * Works like chargeSavedCard but hands the caller's emitter and composite to makePaymentPayg.
     * The null argument takes the place of a registration result, which exists only on the
     * new-card path in RegisterResultHandler.
     */
    override fun chargeSavedCardAsync(card: CardUiModel, amount: String, cvv: String, rememberCard: Boolean,
                                      topupArrayList: ArrayList<Account>,
                                      singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                                      subscriptions: CompositeDisposable, schedulerProvider: SchedulerProvider) {

        val scheme = cardSchemeMapper.toVerifone(card.cardType.code)
        val digits = CardLastDigits.create(card.cardDigits)

        paymentsDataRemoteSource.makePaymentPayg(digits, cvv, card.cardExpiry, card.cardToken, scheme, amount, rememberCard,
                topupArrayList, singleEmitter, subscriptions, null, schedulerProvider)
    }

    /**
     * The cache is checked when this method is called, not when the Single is subscribed. On a
     * miss, premise data is mapped to a search request and the response is mapped to UI models. A
     * successful result is written back, so later calls read the local source.
     */
    override fun getSavedCards(): Single<List<CardUiModel>> {
        if (paymentDataLocalSourceType.hasSavedCards()) {
            return paymentDataLocalSourceType.getSavedCards()
        }
        return premiseRepository.getPremises()
                .flatMap {
                    val requestModel = searchDataRequestMapper.map(it)
                    paymentsDataRemoteSource.searchCards(requestModel)
                            .map { response -> cardSearchResponseMapper.map(response) }
                            .doOnSuccess { savedCards -> paymentDataLocalSourceType.setSavedCards(savedCards) }
                }
    }

    override fun deleteCard(card: CardUiModel): Single<String> {
        return premiseRepository.getPremises()
            .flatMap {
                val scheme = cardSchemeMapper.toVerifone(card.cardType.code)
                // The account id comes from the first account of the first group at the selected
                // premise, using index 0 when none is selected. An empty list makes first() throw,
                // which errors the returned Single.
                paymentsDataRemoteSource.deleteCard(it.customerID, it.premises[it.selectedPremiseIndex?:0].accounts.first().first().accountId, card.cardDigits, scheme, card.cardToken)
            }
    }

}
