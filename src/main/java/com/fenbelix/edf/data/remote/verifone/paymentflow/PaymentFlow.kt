package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.user.remote.CardRegisterResult
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable

/**
 * Card registration and payment operations
 */
interface PaymentFlow {

    /**
     * Registers our card in the system
     */
    fun registerCard(cardNumber: String, cardsLastDigits: CardLastDigits, cardExpiryDate: String, issueNumber: String, tokenExpirationDate: String, account: Account): Single<RegisterCardResponse>

    /**
     * Saves the card described by the request, and the Single emits a Boolean result. Like
     * registerCard and makePayment, this hands back a Single that the caller subscribes to.
     * makePaymentPayg instead returns nothing and reports through the supplied singleEmitter and
     * subscriptions.
     */
    fun saveCard(request:  CardSaveRequest): Single<Boolean>

    /**
     * Make a payment using a token
     */
    fun makePayment(cvc: String, tokenId: String, cardType: String, cardLastDigits: CardLastDigits, account: Account, tokenExpiry: String): Single<Boolean>

    /**
     * Make a pay-as-you-go payment using a token
     */
    fun makePaymentPayg(cvc: String,
                        tokenId: String,
                        cardType: String,
                        cardLastDigits: CardLastDigits,
                        amount: String,
                        account: ArrayList<Account>?,
                        tokenExpiry: String,
                        singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
                        subscriptions: CompositeDisposable,
                        registerResult: CardRegisterResult?,
                        schedulerProvider: SchedulerProvider)
}

/**
 * Success message from transaction read
 */
const val TX_READ_SUCCESS = "success.cs.data-returned"

/**
 * Success message from apply transaction
 */
const val APPLY_SUCCESS = "success.smg.utrn-submitted"

/**
 * Failure message from apply transaction
 */
const val APPLY_FAILED = "fault.conf.security.access-denied.E5"

/**
 * Failure warning message from apply transaction
 */
const val APPLY_FAILED_WARNING = "warning.kpp.utrn-submitted.status-not-updated"

/**
 * Separator value
 */
const val HYPEN = "-"

/**
 * Single Fuel Value
 */
const val SINGLE_FUEL: Int = 1

/**
 * Dual Fuel Value
 */
const val DUAL_FUEL: Int = 2

/**
 * Message shared by the single EXCEPTION_DEFAULT_EXCEPTION instance below.
 */
private const val EXCEPTION_DEFAULT_MESSAGE = "Failed making a Payment"

/**
 * A single Exception created once, so its stack trace points here rather than to where it is used.
 */
internal val EXCEPTION_DEFAULT_EXCEPTION = Exception(EXCEPTION_DEFAULT_MESSAGE)

/**
 * E-mail addresses used by the e-mail request builder.
 */
private const val FROM = "no-reply@mail.example"
private const val TO = "test@mail.example"
private const val CURRENCY = "GBP"
/**
 * Same sender name passed literally to SmsUtrnRequest in SendSmsOrEmailConsumer.
 */
private const val SOURCE_ADDRESS = "Acme_Power"
private const val NEW = "NEW"
private const val APPLY = "APPLY"
const val BLANK = ""
/**
 * Prefix string that ends with a tilde separator.
 */
private const val MAP_USER = "MAPUSER~"
