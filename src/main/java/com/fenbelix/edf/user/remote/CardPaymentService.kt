/*
 * Defines the card operations that callers use without depending on the repository. Every
 * operation except makePaymentPayg returns an RxJava Single with its result. makePaymentPayg
 * returns nothing and reports through the SingleEmitter it is given, together with the
 * CompositeDisposable, SchedulerProvider and optional registration result that are passed to the
 * implementation.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.adhoc.model.PaymentOutcome
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payment.CardRegisterRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardSearchRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.model.response.payments.CardSearchResponse
import com.fenbelix.edf.data.remote.verifone.paymentflow.CardLastDigits
import com.fenbelix.edf.view.dashboard.payment.card.details.model.MonthYear
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

interface CardPaymentService {
    fun searchCards(request: CardSearchRequest): Single<CardSearchResponse>
    fun deleteCard(customerRef: String, premiseRef: String, tokenId: String, cardName: String, cardScheme: String): Single<String>
    fun makePayment(cardLastDigits: CardLastDigits, cardName: String, expiry: MonthYear, cardScheme: String, cardToken: String, customerId: String, saveCard: Boolean): Single<PaymentOutcome>
    /**
     * The saveCard flag is part of the signature, but results arrive only through the emitter
     * argument.
     */
    fun makePaymentPayg(cardLastDigits: CardLastDigits, cardName: String, expiry: MonthYear, cardScheme: String, cardToken: String, customerId: String, saveCard: Boolean, accounts: ArrayList<Account>, emitter: SingleEmitter<PaymentDataWithRegisterResult>, onComplete: CompositeDisposable, registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider)
    /**
     * Callers using named arguments through this interface must write lastDigits;
     * CardPaymentRepository's override names this parameter cardDigits.
     */
    fun saveCard(expiry: MonthYear, lastDigits: CardLastDigits, cardToken: String, cardScheme: String): Single<Boolean>
    fun registerCard(request: CardRegisterRequest): Single<CardRegisterResult>
}
