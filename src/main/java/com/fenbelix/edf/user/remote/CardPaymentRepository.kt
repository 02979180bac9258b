/*
 * Runs the app's saved-card operations against the remote service: search, delete, pay,
 * pay-as-you-go, save and register. Search and delete first get a value from the authenticator and
 * send it, serialized to JSON by Gson, as the token of the API call. A normal payment reads the
 * premise results, picks the selected premise and account, formats the expiry and calls the
 * payment flow; it may then chain into saveCard, which reads the premise results again.
 * Pay-as-you-go passes its arguments to the payment flow and reports through the caller's emitter
 * instead of returning a Single. Registration formats the expiry two ways and maps the flow's
 * response into a CardRegisterResult.
 */
package com.fenbelix.edf.user.remote

import com.google.gson.Gson
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.payment.CardDeleteRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardRegisterRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardSearchRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.model.response.payments.CardDeleteResponse
import com.fenbelix.edf.data.remote.model.response.payments.CardSearchResponse
import com.fenbelix.edf.data.remote.verifone.paymentflow.CardLastDigits
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow
import com.fenbelix.edf.data.remote.verifone.paymentflow.RegisterCardResponse
import com.fenbelix.edf.datetime.DateFormatType
import com.fenbelix.edf.datetime.MonthYearDateFormatter
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.util2.JwtDecoder
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function

/**
 * The provider and jwtDecoder go only to BaseApiRepository; the other dependencies are also kept
 * as fields for the card operations below.
 */
internal open class CardPaymentRepository(
        provider: PollingApiServiceProvider,
        private val authenticator: Authenticator,
        private val apiServiceProvider: ApiServiceProvider,
        private val paymentFlow: PaymentFlow,
        private val premiseResultSource: PremiseResultSource,
        private val dateFormatter: MonthYearDateFormatter,
        private val gson: Gson,
        jwtDecoder: JwtDecoder
) : BaseApiRepository(authenticator, apiServiceProvider, provider, jwtDecoder, gson), CardPaymentService {

    /**
     * The instance is fetched on first use and reused by searchCards and deleteCard for the life
     * of this repository.
     */
    private val apiService: ApiService by lazy {
        apiServiceProvider.getInstance()
    }

    /**
     * Applied to the result of saveCard after a successful payment: true gives SUCCESS and false
     * gives LOG_ONLY_FAILURE, so a payment that went through with a failed save is reported as
     * LOG_ONLY_FAILURE.
     */
    private object SuccessOutcomeMapper : Function<Boolean, PaymentOutcome> {
        override fun apply(isChargeSuccessful: Boolean): PaymentOutcome {
            return if (isChargeSuccessful) PaymentOutcome.SUCCESS else PaymentOutcome.LOG_ONLY_FAILURE
        }
    }

    /**
     * Applied to the payment result itself when no save follows: true gives SUCCESS and false
     * gives NON_FATAL_FAILURE.
     */
    private object NonFatalOutcomeMapper : Function<Boolean, PaymentOutcome> {
        override fun apply(isChargeSuccessful: Boolean): PaymentOutcome {
            return if (isChargeSuccessful) PaymentOutcome.SUCCESS else PaymentOutcome.NON_FATAL_FAILURE
        }
    }

    /**
     * Returns a Single rather than a value so it can be passed to flatMap; the outcome string is
     * emitted unchanged.
     */
    private object CardDeleteOutcomeMapper : Function<CardDeleteResponse, Single<String>> {
        override fun apply(cardDeleteResponse: CardDeleteResponse): Single<String> {
            return Single.just(cardDeleteResponse.outcome)
        }
    }

    /**
     * Copies the three response fields across, renaming lastDigits to cardLastDigits and
     * cardScheme to verifoneCardScheme.
     */
    private object RegisterCardResultMapper : Function<RegisterCardResponse, CardRegisterResult> {
        override fun apply(registerCardResponse: RegisterCardResponse): CardRegisterResult {
            return CardRegisterResult(
                    cardLastDigits = registerCardResponse.lastDigits,
                    verifoneCardScheme = registerCardResponse.cardScheme,
                    tokenId = registerCardResponse.tokenId
            )
        }
    }

    override fun searchCards(request: CardSearchRequest): Single<CardSearchResponse> {
        // getCards is called only after authenticate emits; an authentication error ends the
        // Single and no card request is made.
        return authenticator.authenticate()
                .flatMap { apiService.getCards(gson.toJson(it), request) }
    }

    override fun deleteCard(customerRef: String,
                            premiseRef: String,
                            tokenId: String,
                            cardName: String,
                            cardScheme: String): Single<String> {
        // Follows the same order as searchCards: authenticate first, then call the API with the
        // serialized authenticator value as the token.
        return authenticator.authenticate()
                .flatMap {
                    apiService.deleteCard(
                            token = gson.toJson(it),
                            request = CardDeleteRequest(
                                    customerRef,
                                    premiseRef,
                                    tokenId,
                                    cardName,
                                    cardScheme
                            )
                    ).flatMap(CardDeleteOutcomeMapper)
                }
    }

    /**
     * customerId becomes the account number of the payment Account, and expiry is formatted inside
     * MakePaymentMapper once the premise data is known.
     */
    override fun makePayment(cardLastDigits: CardLastDigits,
                             cardName: String,
                             expiry: MonthYear,
                             cardScheme: String,
                             cardToken: String,
                             customerId: String,
                             saveCard: Boolean): Single<PaymentOutcome> {
        // The premise results are fetched anew on each call, and their emission drives the whole
        // payment chain.
        return premiseResultSource.fetchPremiseResults().flatMap(
                MakePaymentMapper(
                        accountNumber = customerId,
                        expiry = expiry,
                        cardName = cardName,
                        cardScheme = cardScheme,
                        cardToken = cardToken,
                        cardDigits = cardLastDigits,
                        shouldSaveCard = saveCard
                )
        )
    }

    /**
     * Returns nothing: the outcome is delivered by paymentFlow through the given emitter, with the
     * disposable container, scheduler provider and optional earlier registration result passed
     * along unchanged.
     */
    override fun makePaymentPayg(cardLastDigits: CardLastDigits,
                                 cardName: String,
                                 expiry: MonthYear,
                                 cardScheme: String,
                                 cardToken: String,
                                 customerId: String,
                                 saveCard: Boolean,
                                 accounts: ArrayList<Account>,
                                 emitter: SingleEmitter<PaymentDataWithRegisterResult>,
                                 onComplete: CompositeDisposable,
                                 registerResult: CardRegisterResult?,
                                 schedulerProvider: SchedulerProvider) {
        // Uses DATE_FORMAT_PAYMENT, the same format the non-PAYG payment uses for its expiry.
        val dateFormat = dateFormatter.formatLastDayOfMonth(expiry, DateFormatType.DATE_FORMAT_PAYMENT)

        paymentFlow.makePaymentPayg(cardName,
                cardScheme,
                cardToken,
                cardLastDigits,
                customerId,
                accounts,
                dateFormat,
                emitter,
                onComplete,
                registerResult,
                schedulerProvider)
    }

    /**
     * Holds the payment arguments so flatMap can combine them with the emitted premise results; it
     * is inner so it can reach dateFormatter, paymentFlow and saveCard.
     */
    private inner class MakePaymentMapper(private val accountNumber: String,
                                          private val expiry: MonthYear,
                                          private val cardName: String,
                                          private val cardScheme: String,
                                          private val cardToken: String,
                                          private val cardDigits: CardLastDigits,
                                          private val shouldSaveCard: Boolean)
        : Function<PremiseResultUIModel, Single<PaymentOutcome>> {

        override fun apply(premiseResultUIModel: PremiseResultUIModel): Single<PaymentOutcome> {
            // A null selected index falls back to 0. An empty list or an out-of-range index throws
            // inside apply, which RxJava turns into an error of the returned Single.
            val premise = premiseResultUIModel.premises[premiseResultUIModel.selectedPremiseIndex ?: 0]
            // Each entry of premise.accounts is itself a collection; first() below throws if the
            // chosen one is empty.
            val premiseAccount = premise.accounts[premise.selectedPremiseAccountIndex ?: 0]

            // For example, with customerId "C1" and a first entry whose accountId is "A9", the
            // payment is made for Account("A9", "C1").
            val account = Account(
                    premiseAccount.first().accountId,
                    accountNumber
            )

            val dateFormat = dateFormatter.formatLastDayOfMonth(expiry, DateFormatType.DATE_FORMAT_PAYMENT)

            // The payment flow emits a Boolean for success, and SaveCardFollowUp turns it into a
            // PaymentOutcome.
            return paymentFlow.makePayment(
                    cardName,
                    cardScheme,
                    cardToken,
                    cardDigits,
                    account,
                    dateFormat
            ).flatMap(SaveCardFollowUp())
        }

        // Saves the card only after a successful payment when requested.
        private inner class SaveCardFollowUp : Function<Boolean, Single<PaymentOutcome>> {
            /**
             * Traced: false gives NON_FATAL_FAILURE; true without a save request gives SUCCESS;
             * true with a save request gives SUCCESS or LOG_ONLY_FAILURE, depending on the save
             * result.
             */
            override fun apply(paymentIsSuccessful: Boolean): Single<PaymentOutcome> {
                if (paymentIsSuccessful.not()) {
                    return Single.just(paymentIsSuccessful).map(NonFatalOutcomeMapper)
                } else if (shouldSaveCard.not()) {
                    return Single.just(paymentIsSuccessful).map(NonFatalOutcomeMapper)
                }

                // The save runs only after the payment has emitted true, so a failed payment never
                // stores the card.
                return saveCard(
                        expiry = expiry,
                        cardDigits = cardDigits,
                        cardToken = cardToken,
                        cardScheme = cardScheme
                ).map(SuccessOutcomeMapper)
            }
        }
    }

    /**
     * Can be called on its own or after a payment; in either case it resolves the customer and
     * account from the premise results rather than from its arguments.
     */
    override fun saveCard(expiry: MonthYear,
                          cardDigits: CardLastDigits,
                          cardToken: String,
                          cardScheme: String): Single<Boolean> {
        return premiseResultSource.fetchPremiseResults().flatMap { premiseResultUIModel ->
            val premise = premiseResultUIModel.premises[premiseResultUIModel.selectedPremiseIndex ?: 0]
            val premiseAccount = premise.accounts[premise.selectedPremiseAccountIndex ?: 0]
            // Uses DATE_FORMAT_SAVE_CARD, which can differ from the payment format even for the
            // same MonthYear.
            val dateFormat = dateFormatter.formatLastDayOfMonth(expiry, DateFormatType.DATE_FORMAT_SAVE_CARD)

            // No account number is set here; only the account property of this Account goes into
            // the request.
            val account = Account(
                    premiseAccount.first().accountId,
                    null
            )

            val request = CardSaveRequest(
                    premiseResultUIModel.customerID,
                    listOf(account.account),
                    cardDigits.lastDigits,
                    cardToken,
                    cardScheme,
                    dateFormat
            )

            paymentFlow.saveCard(request)
        }
    }

    override fun registerCard(request: CardRegisterRequest): Single<CardRegisterResult> {
        // The expiry is formatted twice: as the last day of the month in DATE_FORMAT_TOKEN, and by
        // formatDate in DATE_FORMAT_REGISTER; the flow receives both.
        val expiry = dateFormatter.formatLastDayOfMonth(request.cardExpiry, DateFormatType.DATE_FORMAT_TOKEN)
        val registerExpiry = dateFormatter.formatDate(request.cardExpiry, DateFormatType.DATE_FORMAT_REGISTER)
        return paymentFlow.registerCard(
                request.cardNumber,
                CardLastDigits.create(request.cardNumber),
                registerExpiry,
                request.issueNumber,
                expiry,
                request.account
        ).map(RegisterCardResultMapper)
    }
}
