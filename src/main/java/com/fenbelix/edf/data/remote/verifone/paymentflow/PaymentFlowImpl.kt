/*
 * Runs card payments through a card gateway and reports each one to a backend with
 * payment-transaction calls: "A" is sent first, "B" after a confirmed charge, and "C" when the
 * payment is cancelled. makePayment handles one account as a single Rx chain: "A", then execute,
 * then either confirm with "B" or "C", or revert with "C". Every error in that chain becomes a "C"
 * call followed by a classified PaymentFlowException. makePaymentPayg handles one or two fuel
 * accounts as nested subscriptions: "A" calls, one execute and confirm for the total, then for
 * each account a UTRN is generated, applied and read back and a receipt sent, and finally the "B"
 * calls. That chain returns nothing and reports only through singleEmitter, keeping its progress
 * in instance state that each new run clears or overwrites.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import android.content.Context
import com.edf.mobile.R
import com.google.gson.Gson
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.PaygErrorEvent
import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.adhoc.model.PaymentDataWithRegisterResult
import com.fenbelix.edf.payg.LocalContractIdResolver
import com.fenbelix.edf.payg.SelectedAccountFuelType
import com.fenbelix.edf.di.tariff2.AccountsStatusUseCase
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.ServiceProvider
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.model.request.payments.PaymentTransactionRequest
import com.fenbelix.edf.data.remote.model.response.payments.PaymentTransactionResponse
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.VerifoneCardSchemeToEdfMapper
import com.fenbelix.edf.data.remote.verifone.request.ConfirmTransactionRequest
import com.fenbelix.edf.data.remote.verifone.request.ExecuteTransactionRequest
import com.fenbelix.edf.data.remote.verifone.request.RegisterCardRequest
import com.fenbelix.edf.data.remote.verifone.request.RevertTransactionRequest
import com.fenbelix.edf.data.remote.verifone.response.ExecuteTransactionResponse
import com.fenbelix.edf.data.remote.verifone.service.VerifoneService
import com.fenbelix.edf.domain.payg.payment.request.ApplyUTRN
import com.fenbelix.edf.domain.payg.payment.request.ApplyUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.EmailUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.GenerateUTRN
import com.fenbelix.edf.domain.payg.payment.request.GenerateUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.Message
import com.fenbelix.edf.domain.payg.payment.request.Payment
import com.fenbelix.edf.domain.payg.payment.request.PaymentTxRead
import com.fenbelix.edf.domain.payg.payment.request.PlaceHolder
import com.fenbelix.edf.domain.payg.payment.request.Recipient
import com.fenbelix.edf.domain.payg.payment.request.SmsUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.Template
import com.fenbelix.edf.domain.payg.payment.request.TxKPPRead
import com.fenbelix.edf.domain.payg.payment.request.TxReadRequest
import com.fenbelix.edf.domain.payg.payment.response.TxReadResponseModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.util2.formatUtrn
import com.fenbelix.edf.util2.messageOrUnknown
import com.fenbelix.edf.util2.subscribeOnNewThread
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.joda.time.format.DateTimeFormat

/**
 * paymentChannel defaults to "MAP" and goes into every payment-transaction request, the UTRN
 * generate request and the txRead request. userId is appended to the references built by
 * formatMerchantReference and formatMerchantReferencePayg, but not to the one built by
 * formatMerchantReferencePaygExtra.
 */
class PaymentFlowImpl(
    private val edfApiProvider: ServiceProvider<ApiService>,
    private val verifoneApiProvider: ServiceProvider<VerifoneService>,
    private val authenticator: Authenticator,
    private val cardSchemeMapper: VerifoneCardSchemeToEdfMapper,
    private val localAccountStatusProvider: AccountsStatusUseCase,
    private val getContractIdFromAccountNumberUseCase: LocalContractIdResolver,
    private val getFuelTypeFromAccountUseCase: SelectedAccountFuelType,
    private val premiseRepository: PremiseRepository,
    private val gson: Gson,
    private val jarvis: AppLogger,
    private val userId: String,
    private val context: Context,
    private val paymentChannel: String = "MAP"
) : PaymentFlow {

    /**
     * Set by makePaymentPayg and read by every PAYG callback in place of a parameter, so a run
     * reports to whichever emitter was stored last. Being lateinit, reading it before the first
     * makePaymentPayg call throws UninitializedPropertyAccessException.
     */
    lateinit var singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>

    /**
     * Carries values between the steps of one payment: token expiry, merchant reference, agent id,
     * transaction date and time, and auth code. getRequest reads it when building "B" and "C"
     * requests, and getExceptionMessage serializes it into error messages. makePayment replaces it
     * with a fresh instance. makePaymentPayg only sets tokenExpiry, so the other fields keep
     * earlier values until this run's steps overwrite them.
     */
    private var paymentFlowState = PaymentFlowState()
    /**
     * Maps an account number to the agent id taken from that account's PAYG "A" response.
     * getAgentIdToSendInResponse reads it whenever lastApiCall is true, which holds for every
     * request built by getFirstFuelRequest and getSecondFuelRequest. An account with no entry
     * gives a null agent id.
     */
    private val hashMapOfAccountWithAgentId = HashMap<String, String>()
    /**
     * Time of day one second after the gateway's execute time, written by parseDate and returned
     * by getTransactionTime(2). This gives the second fuel's "B" request a time distinct from the
     * first's. Example: an execute time of 10:15:59.500 gives 10:15:59 for the first fuel and
     * 10:16:00 here.
     */
    private var secondFuelPaygTransactionTime = ""
    /**
     * Holds one Account record per processed PAYG account, appended by callEdfFinalOrGenerate and
     * paygExtraApiFailed. Each record carries the UTRN and txRead data, or placeholders when those
     * calls failed. Its size, 1 or 2, decides in notifyEdfPaymentSuccess whether one or two "B"
     * calls are made.
     */
    var accountArrayList = ArrayList<Account>()
    /**
     * The PAYG "A" responses in account order. executeSingleOrDual requires every outcome to be
     * "success.payment.posting-complete" before the card is charged.
     */
    val arrayListOfBothFuelPaymentResponse: ArrayList<PaymentTransactionResponse> =
        ArrayList()
    /**
     * Top-up results, one appended per processed account. notifyEdfPaymentSuccess copies and then
     * clears the list, and the copy is what the emitter finally receives.
     */
    var adhocTopUpResponseArrayList = ArrayList<AdhocTopUpResponse>()

    /**
     * Both API instances are fetched from their providers on first use and then kept for the life
     * of this object.
     */
    private val edfApi: ApiService by lazy { edfApiProvider.getInstance() }

    private val verifoneApi: VerifoneService by lazy { verifoneApiProvider.getInstance() }

    /**
     * Authenticates, then registers the card with the gateway under a reference built from the
     * bpid, the account number and the ANDROID suffix. Example: bpid "100", account "200" and
     * userId "u1" give "100.200.ANDROID.6828.u1". Apart from serializing paymentFlowState into an
     * error message, it neither reads nor changes that state.
     */
    override fun registerCard(
        cardNumber: String,
        cardsLastDigits: CardLastDigits,
        cardExpiryDate: String,
        issueNumber: String,
        tokenExpirationDate: String,
        account: Account
    ): Single<RegisterCardResponse> {
        return authenticator.authenticate()
            .flatMap {
                verifoneApi.registerCard(
                    RegisterCardRequest(
                        formatMerchantReference(getMerchantReference(it, arrayListOf(account))),
                        cardNumber,
                        cardExpiryDate,
                        issueNumber,
                        tokenExpirationDate
                    )
                )
            }
            .onErrorResumeNext { throwable: Throwable ->
                logPaymentEvent(null, "registerCardWithVerifone")
                // Any error in the chain, authentication included, is logged as an analytics event
                // with no execute response. It is then rethrown as a NonFatalException whose
                // message carries the current paymentFlowState JSON.
                Single.error<RegisterCardResponse>(
                    logNonFatalError("Card registration error", throwable)
                )
            }
    }

    /**
     * Charges one account as a single Rx chain and emits true only when the gateway confirms. A
     * declined execute is reverted and a failed confirm is cancelled; both send "C" and emit
     * false. Any error on the way goes to notifyEdfFailure, whose chain always ends in an error,
     * so the caller receives an error rather than false. Such errors include a failed call or a
     * null paymentAmount at !!.
     */
    override fun makePayment(
        cvc: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: CardLastDigits,
        account: Account,
        tokenExpiry: String
    ): Single<Boolean> {
        // A fresh state for each call, so no merchant reference, auth code or agent id from an
        // earlier payment reaches this payment's "B" or "C" requests.
        paymentFlowState = PaymentFlowState()
        paymentFlowState.tokenExpiry = tokenExpiry
        // Becomes true once the gateway has answered execute, and paymentAPIException then classes
        // a later error as fatal instead of non-fatal. It is a local captured by the lambdas, so
        // each makePayment call has its own.
        var isCriticalStep = false
        return notifyEdf("A", tokenId, cardType, cardLastDigits.lastDigits, arrayListOf(account))
            .flatMap { reference ->
                paymentFlowState.merchantReference = formatMerchantReference(reference)
                // notifyEdf returns the bare bpid.account reference. The formatted reference is
                // kept in paymentFlowState because both confirmOrRevert and the "B" request read
                // it from there.
                executeTransaction(
                    cvc,
                    account.paymentAmount!!,
                    tokenId,
                    paymentFlowState.merchantReference!!,
                    cardType
                )
            }
            .flatMap { executeResponse ->
                isCriticalStep = true
                // Must run before confirmOrRevert, because it fills transactionDate and
                // transactionTime, which the "B" request built there reads. A date not matching
                // yyyy-MM-dd'T'HH:mm:ss.SSS throws, and that error reaches the failure path after
                // isCriticalStep is already true.
                parseDate(executeResponse.date)
                confirmOrRevert(
                    executeResponse, tokenId, cardLastDigits, arrayListOf(account), cardType
                )
            }
            .onErrorResumeNext { throwable: Throwable ->
                notifyEdfFailure(
                    throwable, tokenId, cardType, cardLastDigits.lastDigits,
                    arrayListOf(account), isCriticalStep
                )
                    .map { false }
            }
    }

    /**
     * Starts the PAYG payment for one or two fuel accounts and returns at once. The outcome
     * arrives later through singleEmitter: on success, the top-up list together with
     * registerResult. amount is the total charged to the card in a single execute call. Each
     * account's own paymentAmount is used instead in references, UTRN requests and receipts. A
     * null account list is passed on as empty, which matches neither branch in
     * notifyEdfPaymentInitiated, so nothing runs after authentication.
     */
    override fun makePaymentPayg(
        cvc: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: CardLastDigits,
        amount: String,
        account: ArrayList<Account>?,
        tokenExpiry: String,
        singleEmitter: SingleEmitter<PaymentDataWithRegisterResult>,
        subscriptions: CompositeDisposable,
        registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider
    ) {
        // Clears agent ids, "A" responses and recorded fuel entries and top-ups from any earlier run
        // on this object before new ones are added.
        hashMapOfAccountWithAgentId.clear()
        arrayListOfBothFuelPaymentResponse.clear()
        accountArrayList.clear()
        adhocTopUpResponseArrayList.clear()
        this.singleEmitter = singleEmitter
        paymentFlowState.tokenExpiry = tokenExpiry
        // Both times are taken once per run. The formatted local time goes into every UTRN
        // generate request. The epoch seconds seed the merchant references and grow by one for
        // each further account in the UTRN loop.
        val todayDateTime = getTodayDateTime()
        val requestDateTime = getRequestDatetime()
        notifyEdfPaymentInitiated(
            cvc,
            amount,
            tokenId,
            cardType,
            cardLastDigits.lastDigits,
            account ?: arrayListOf(),
            requestDateTime, todayDateTime, subscriptions, registerResult, schedulerProvider

        )
    }

    /**
     * Local date and time to the second in the device's default zone, with a literal T and no zone
     * or milliseconds. convertDateTime expects exactly this pattern when it rewrites the value for
     * the fallback record.
     */
    private fun getTodayDateTime(): String {
        return SimpleDateFormat(
            "yyyy-MM-dd'T'HH:mm:ss",
            Locale.getDefault()
        ).format(Date())
    }

    /**
     * Whole seconds since the epoch, with milliseconds dropped, so 1,700 ms gives 1.
     */
    private fun getRequestDatetime(): Long {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis())
    }

    /**
     * Builds the gateway execute request from its arguments and returns the call unsubscribed,
     * leaving the scheduler to the caller. For card type "ZAMEX" fixed values go in the account
     * and old-CVV fields. For any other type both fields are sent empty.
     */
    private fun executeTransaction(
        cvc: String,
        amount: String,
        tokenId: String,
        merchantReference: String,
        cardType: String
    ): Single<ExecuteTransactionResponse> {
        var account = ""
        var oldCVV = ""

        if (cardType == "ZAMEX") {
            account = "111"
            oldCVV = "11"
        }
        return verifoneApi.executeTransaction(
            ExecuteTransactionRequest(
                merchantReference,
                tokenId,
                amount,
                cvc,
                oldCVV,
                account
            )
        )
    }

    /**
     * Chooses the branch on the execute response's success flag alone: confirm followed by "B" or
     * "C", or revert followed by "C". makePayment sets paymentFlowState.merchantReference before
     * execute, so the !! holds on this path.
     */
    private fun confirmOrRevert(
        response: ExecuteTransactionResponse,
        tokenId: String,
        digits: CardLastDigits,
        accounts: ArrayList<Account>,
        cardType: String
    ): Single<Boolean> {
        return if (response.success) {
            confirmTransaction(
                response, paymentFlowState.merchantReference!!, tokenId, cardType, digits, accounts
            )
        } else {
            revertTransaction(response, tokenId, cardType, accounts)
        }
    }

    /**
     * PAYG counterpart of confirmTransaction, written as nested subscriptions instead of a
     * returned Single. A successful confirm stores the auth code for the later "B" requests and
     * starts the UTRN loop at generateUtrn with the full account list. An unsuccessful confirm
     * logs an analytics event and reverts, which ends in the "C" calls. A transport error fails
     * the emitter with a fixed message and drops the cause.
     */
    private fun confirmTransactionPayg(
        executeTransactionResponse: ExecuteTransactionResponse,
        merchantReference: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable, registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "Confirm_verifone", "Started"
            )
        )

        // The confirm passes the execute response's transaction id, auth code, processing DB and
        // CVC result on unchanged, together with the stored PAYG merchant reference.
        val d = verifoneApi.confirmTransaction(
            ConfirmTransactionRequest(
                merchantReference,
                executeTransactionResponse.transactionId,
                executeTransactionResponse.authCode,
                executeTransactionResponse.processingDB,
                executeTransactionResponse.cvcResult
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ res ->
                if (res.success) {
                    jarvis.logAnalyticsEvent(
                        PaymentTypeEvent(
                            "Confirm_verifone", "Completed"
                        )
                    )
                    paymentFlowState.authCode = res.authCode
                    jarvis.logAnalyticsEvent(
                        PaymentTypeEvent(
                            "Confirm_verifone",
                            "Completed ${res.authCode}"
                        )
                    )

                    generateUtrn(
                        tokenId,
                        cardType,
                        cardLastDigits,
                        account,
                        currentTimeStamp, timeStampDateFormat, subscriptions, executeTransactionResponse, registerResult, schedulerProvider

                    )

                } else {
                    logPaymentEvent(
                        executeTransactionResponse,
                        "confirmTransationWithVerifone"
                    )
                    revertPaygTransaction(
                        executeTransactionResponse,
                        tokenId,
                        cardType,
                        cardLastDigits,
                        subscriptions, account, schedulerProvider
                    )
                }
            }, {
                singleEmitter.onError(
                    Exception(
                        "Error while calling Confirm verifone call"
                    )
                )
            })

        d.addTo(subscriptions)
    }

    /**
     * Reverts the executed transaction with the gateway and then sends the "C" calls, however the
     * revert ends. A failed revert only adds an analytics event before the same cancellation.
     */
    private fun revertPaygTransaction(
        executeResponse: ExecuteTransactionResponse,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        subscriptions: CompositeDisposable,
        account: ArrayList<Account>,
        schedulerProvider: SchedulerProvider
    ) {
        logPaymentEvent(executeResponse, "executeTransactionWithVerifone")
        val d = verifoneApi.revertTransaction(
            RevertTransactionRequest(
                tokenId, executeResponse.transactionId, 11, executeResponse.processingDB
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                notifyEDFPaymentCancelled(
                    tokenId, cardType, cardLastDigits, subscriptions, account, schedulerProvider
                )
            }, {
                logPaymentEvent(executeResponse, "reverseTransationWithVerifone")
                notifyEDFPaymentCancelled(
                    tokenId, cardType, cardLastDigits, subscriptions, account, schedulerProvider
                )
            })
        d.addTo(subscriptions)
    }

    /**
     * Head of the per-account UTRN loop; each pass handles account[0] of the current list.
     * callEdfFinalOrGenerate then drops that entry and calls back here with currentTimeStamp + 1
     * until one account is left. Each pass authenticates afresh and builds a reference without
     * userId. Example: bpid "100", accounts "200" then "300" and timestamp 1000 give
     * "100.200.1000.AND.6828", then "100.300.1001.AND.6828". An authentication error fails the
     * emitter with the original error.
     */
    private fun generateUtrn(
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        executeTransactionResponse: ExecuteTransactionResponse,
        registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "GenerateUtrn", "Started"
            )
        )

        val disposable = authenticator.authenticate()
            .subscribeOn(Schedulers.io())
            .subscribe({ header ->

                val authorizationToken = gson.toJson(header)
                val merchantRef = getMerchantReferencePaygExtraCalls(
                    header, currentTimeStamp, account
                )
                val finalMerchantReference = formatMerchantReferencePaygExtra(merchantRef)
                callGenerateUtrnFuel(
                    tokenId, cardType, cardLastDigits, authorizationToken,
                    account, finalMerchantReference, currentTimeStamp, timeStampDateFormat, subscriptions,
                    executeTransactionResponse, registerResult, header.bpid, schedulerProvider
                )
            }, { error ->
                singleEmitter.onError(error)
            })
        disposable.addTo(subscriptions)

    }

    private fun getMerchantReferencePaygExtraCalls(
        header: JwtUserHeader,
        currentTimeStamp: Long, account: ArrayList<Account>
    ): String =
        "${header.bpid}.${account[0].account}.${currentTimeStamp}"

    private fun formatMerchantReferencePaygExtra(merchantRef: String) = "$merchantRef.AND.6828"

    /**
     * Builds a "NEW" generate request for the first account in the list. It uses that account's
     * own paymentAmount rather than the run total, plus the given reference, the formatted local
     * time unchanged and the bpid.
     */
    private fun getGenerateUtrnRequest(
        paymentChannel: String,
        account: ArrayList<Account>,
        merchantReference: String,
        timeStampDateFormat: String,
        bpid: String
    ): GenerateUtrnRequest {
        val message = Message("NEW")
        val payment = Payment(
            account[0].account,
            account[0].paymentAmount,
            paymentChannel,
            merchantReference,
            timeStampDateFormat,
            bpid
        )
        val utrn = GenerateUTRN(message, payment)
        return GenerateUtrnRequest(utrn)
    }

    /**
     * Asks the backend to generate a UTRN for the current account. A returned txid leads to
     * applyUtrn, with the generated UTRN as a fallback. Any other outcome or an error skips apply
     * and txRead and goes straight to the receipt, with no model, an empty UTRN and isLast false.
     * With no model, callEdfFinalOrGenerate records placeholder data for this account, so the loop
     * still moves on to the next account or to the "B" calls.
     */
    private fun callGenerateUtrnFuel(
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        authorizationToken: String,
        account: ArrayList<Account>,
        merchantReferencePaygExtraCalls: String, currentTimeStamp: Long, timeStampDateFormat: String,
        subscriptions: CompositeDisposable, executeTransactionResponse: ExecuteTransactionResponse,
        registerResult: CardRegisterResult?, bpid: String, schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "GenerateUtrn", "Started"
            )
        )

        val d = edfApi.generateUtrn(
            authorizationToken,
            getGenerateUtrnRequest(
                paymentChannel,
                account,
                merchantReferencePaygExtraCalls, timeStampDateFormat, bpid
            )
        )
            .subscribeOn(Schedulers.io())
            .subscribe({ res ->
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "GenerateUtrn", "Completed"
                    )
                )
                // Any outcome other than this one, even from a successful call, is handled below
                // like an error.
                val txidRes = when (res.outcome) {
                    "success.kpp.utrn-returned" -> res.transaction.txid
                    else -> null
                }
                if (txidRes != null) {
                    applyUtrn(
                        txidRes,
                        merchantReferencePaygExtraCalls,
                        account,
                        tokenId,
                        cardType,
                        cardLastDigits,
                        currentTimeStamp,
                        timeStampDateFormat,
                        subscriptions,
                        executeTransactionResponse,
                        res.transaction.UTRN, registerResult, schedulerProvider
                    )
                } else {
                    logPaymentEvent(
                        executeTransactionResponse, "GenerateUtrn"
                    )
                    jarvis.logAnalyticsEvent(
                        PaymentTypeEvent(
                            "GenerateUtrn",
                            "Failed_no_txId"
                        )
                    )
                    sendSmsOrEmail(
                        null,
                        account,
                        tokenId,
                        cardType,
                        cardLastDigits,
                        subscriptions, executeTransactionResponse, "", currentTimeStamp, timeStampDateFormat,
                        merchantReferencePaygExtraCalls, false, registerResult, schedulerProvider
                    )

                }
            }, { error ->
                logPaymentEvent(executeTransactionResponse, "generateUTRN")
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "GenerateUtrn", "Failed${error.messageOrUnknown()}"
                    )
                )
                sendSmsOrEmail(
                    null,
                    account,
                    tokenId,
                    cardType,
                    cardLastDigits,
                    subscriptions, executeTransactionResponse, "", currentTimeStamp, timeStampDateFormat,
                    merchantReferencePaygExtraCalls, false, registerResult, schedulerProvider
                )
            })
        d.addTo(subscriptions)
    }

    /**
     * Reference for the PAYG execute and confirm calls: the bpid, each account number with its
     * amount truncated to a whole number, then the epoch seconds. Example: bpid "100", account
     * "200" paying "12.75" and account "300" paying "5", at 1000 seconds, give
     * "100.200.12.300.5.1000". A single account gives "100.200.12.1000". A null amount throws at
     * !!, and an amount that is not a number throws NumberFormatException.
     */
    private fun getMerchantReferencePayG(
        header: JwtUserHeader,
        account: ArrayList<Account>,
        currentTimeStamp: Long
    ) = if (account.size > 1) {
        "${header.bpid}.${account[0].account}.${account[0].paymentAmount!!.toDouble()
            .toInt()}.${account[1].account}.${account[1].paymentAmount!!.toDouble()
            .toInt()}.$currentTimeStamp"
    } else {
        "${header.bpid}.${account.first().account}.${account.first().paymentAmount!!.toDouble()
            .toInt()}.$currentTimeStamp"
    }

    /**
     * Bare bpid.account reference for the first account only. notifyEdf returns it, and
     * registerCard and makePayment format it.
     */
    private fun getMerchantReference(header: JwtUserHeader, account: ArrayList<Account>) =
        "${header.bpid}.${account.first().account}"

    /**
     * Suffix for the one-account payment and for card registration. formatMerchantReferencePayg
     * differs only in the middle tag: "100.200" with userId "u1" becomes "100.200.ANDROID.6828.u1"
     * here and "100.200.AND.6828.u1" there.
     */
    private fun formatMerchantReference(reference: String) = "$reference.ANDROID.6828.$userId"

    private fun formatMerchantReferencePayg(merchantRef: String) = "$merchantRef.AND.6828.$userId"

    /**
     * Reverts a declined execute with the gateway, then sends a "C" call without last digits, and
     * emits false. An error from either call instead reaches makePayment's failure path, which
     * sends its own "C" call.
     */
    private fun revertTransaction(
        response: ExecuteTransactionResponse,
        tokenId: String,
        cardType: String,
        account: ArrayList<Account>
    ): Single<Boolean> {
        return verifoneApi.revertTransaction(
            RevertTransactionRequest(
                tokenId, response.transactionId, 11, response.processingDB
            )
        ).flatMap { notifyEdf("C", tokenId, cardType, null, account).map { false } }
    }

    /**
     * Confirms with the gateway and reports the outcome to the backend: "B" after a successful
     * confirm, "C" otherwise. It then emits the confirm's success flag. The auth code must be
     * stored before notifyEdf, because the "B" request reads paymentFlowState.authCode when
     * getRequest runs inside notifyEdf's authenticate step.
     */
    private fun confirmTransaction(
        response: ExecuteTransactionResponse,
        merchantReference: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: CardLastDigits,
        account: ArrayList<Account>
    ): Single<Boolean> {
        return verifoneApi.confirmTransaction(
            ConfirmTransactionRequest(
                merchantReference,
                response.transactionId,
                response.authCode,
                response.processingDB,
                response.cvcResult
            )
        )
            .flatMap { confirmResponse ->
                val defEdfRef = if (confirmResponse.success) {
                    paymentFlowState.authCode = confirmResponse.authCode
                    "B"
                } else {
                    "C"
                }
                notifyEdf(defEdfRef, tokenId, cardType, cardLastDigits.lastDigits, account)
                    .map { confirmResponse.success }
            }
    }

    /**
     * Sends one payment-transaction call for the one-account flow, using the JSON of the
     * authentication header as the authorization value, with lastApiCall false and fuel 1. "B" and
     * "C" therefore take their agent id and merchant reference from paymentFlowState. An "A"
     * response also stores the agent id for those later calls. Whatever ref is sent, the result is
     * the bare bpid.account reference.
     */
    private fun notifyEdf(
        ref: String,
        tokenId: String,
        cardType: String,
        lastDigits: String?,
        account: ArrayList<Account>
    ): Single<String> {
        return authenticator.authenticate().flatMap { header ->
            val authorizationToken = gson.toJson(header)
            edfApi.paymentTransaction(
                authorizationToken,
                getRequest(ref, tokenId, cardType, lastDigits, account, false, 1)
            )
                .map { response ->
                    if (ref == "A") {
                        setAgentId(response)
                    }
                    getMerchantReference(header, account)
                }
        }
    }

    /**
     * Failure path of makePayment: authenticates, sends a "C" request for the account and hands
     * the original error to callEdf to classify. If authentication or the "C" call fails, that
     * newer error replaces the original.
     */
    private fun notifyEdfFailure(
        throwable: Throwable,
        tokenId: String,
        cardType: String,
        lastDigits: String?,
        account: ArrayList<Account>,
        isCriticalStep: Boolean
    ): Single<Throwable> {
        return authenticator.authenticate().flatMap { header ->
            val authorizationToken = gson.toJson(header)
            val request = getRequest("C", tokenId, cardType, lastDigits, account, false, 1)
            callEdf(
                throwable,
                authorizationToken, request, isCriticalStep
            )
        }
    }

    /**
     * Ends in an error for every response. When the backend reports
     * "success.payment.posting-reversal-complete", the original error is passed through
     * paymentAPIException. Any other outcome gives a FatalException built with no arguments.
     */
    private fun callEdf(
        throwable: Throwable,
        authorizationToken: String,
        request: PaymentTransactionRequest,
        isCriticalStep: Boolean
    ): Single<Throwable> =
        edfApi.paymentTransaction(
            authorizationToken, request
        ).flatMap {
            Single.error<Throwable>(
                if (it.outcome == "success.payment.posting-reversal-complete") paymentAPIException(
                    throwable,
                    isCriticalStep
                ) else PaymentFlowException.FatalException()
            )
        }

    /**
     * Builds the payment-transaction request according to ref. "A" carries no agent id and no
     * payment details, and "C" adds only the agent id. Any other ref, used here for "B", also adds
     * token expiry, transaction time, merchant reference, transaction date, auth code and last
     * digits. lastApiCall selects where the agent id comes from; for "B" it also sends an empty
     * merchant reference in place of the stored one. The agent id is looked up for accounts[0], so
     * an empty list throws.
     */
    private fun getRequest(
        ref: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String?,
        accounts: ArrayList<Account>,
        lastApiCall: Boolean,
        whichFuel: Int
    ): PaymentTransactionRequest {
        return when (ref) {
            "C" -> PaymentTransactionRequest(
                cardType,
                paymentChannel,
                tokenId,
                ref,
                accounts,
                getAgentIdToSendInResponse(lastApiCall, accounts[0].account)
            )
            "A" -> PaymentTransactionRequest(
                cardType,
                paymentChannel,
                tokenId,
                ref,
                accounts,
                null
            )
            else -> PaymentTransactionRequest(
                cardType,
                paymentChannel,
                tokenId,
                ref,
                accounts,
                getAgentIdToSendInResponse(
                    lastApiCall, accounts[0].account
                ),
                paymentFlowState.tokenExpiry,
                getTransactionTime(whichFuel),
                if (lastApiCall) "" else paymentFlowState.merchantReference,
                paymentFlowState.transactionDate,
                paymentFlowState.authCode,
                cardLastDigits
            )
        }
    }

    /**
     * Fuel 2 gets the time one second after execute; fuel 1 and any other value get the execute
     * time itself.
     */
    private fun getTransactionTime(whichFuel: Int): String? {
        return when (whichFuel) {
            1 -> paymentFlowState.transactionTime

            2 -> secondFuelPaygTransactionTime

            else -> paymentFlowState.transactionTime
        }
    }

    /**
     * Joins the message with the JSON of paymentFlowState, logs it with the cause and wraps both
     * in a NonFatalException. logLogOnlyError and logFatalError follow the same steps with their
     * own exception types.
     */
    private fun logNonFatalError(message: String, e: Throwable): Throwable {
        val error = getExceptionMessage(message)
        jarvis.logError(error, e)
        return PaymentFlowException.NonFatalException(error, e)
    }

    private fun logLogOnlyError(e: Throwable): Throwable {
        val error = getExceptionMessage("Card save error")
        jarvis.logError(error, e)
        return PaymentFlowException.LogOnlyException(error, e)
    }

    private fun getExceptionMessage(message: String): String {
        return "$message ${gson.toJson(paymentFlowState)}"
    }

    private fun logFatalError(message: String, e: Throwable): Throwable {
        val error = getExceptionMessage(message)
        jarvis.logError(error, e)
        return PaymentFlowException.FatalException(error, e)
    }

    /**
     * A PaymentFlowException keeps its existing class, so a classification made earlier is not
     * overridden. Any other error becomes fatal once the gateway has answered execute, and
     * non-fatal before that.
     */
    private fun paymentAPIException(throwable: Throwable, isCriticalStep: Boolean): Throwable {
        return if (throwable is PaymentFlowException) throwable else if (isCriticalStep) logFatalError(
            "Payment error",
            throwable
        )
        else logNonFatalError("Payment error", throwable)
    }

    /**
     * Records a failed stage as a PaygErrorEvent. It takes the execute response's result, auth
     * code and CVC result, all null when there is no response, adds the stage name, and logs the
     * paymentFailed text of the resulting PaymentFlowStage.
     */
    private fun logPaymentEvent(response: ExecuteTransactionResponse?, stageName: String) {
        val map: HashMap<String, String?> = HashMap()

        if (response != null) {
            map["transactionResult"] = response.txnResult
            map["authCode"] = response.authCode
            map["cvcResult"] = response.cvcResult
        } else {
            map["transactionResult"] = null
            map["authCode"] = null
            map["cvcResult"] = null
        }
        map["flowStage"] = stageName
        val flowStage = PaymentFlowStage(map)
        jarvis.logAnalyticsEvent(
            PaygErrorEvent(
                "paymentFailedPayG", flowStage.paymentFailed.toString()
            )
        )
    }

    /**
     * The agent id is "MAPUSER~" followed by the first document's invoicePayment, e.g.
     * "MAPUSER~123" for invoicePayment "123". first() throws on an empty document list, and
     * getAgentId builds the same value for PAYG.
     */
    private fun setAgentId(response: PaymentTransactionResponse) {
        val document = response.result.documentNumbers.first()
        paymentFlowState.agentId = "MAPUSER~" + document.invoicePayment
    }

    /**
     * Splits the gateway's execute date into paymentFlowState's date and time, plus the second
     * fuel's time one second later. An execute time of 23:59:59.500 gives 23:59:59 here and
     * 00:00:00 for the second fuel, while transactionDate stays the execute date for both. Input
     * must match yyyy-MM-dd'T'HH:mm:ss.SSS exactly, or the Joda parser or
     * getTransactionTimeDualFuel throws.
     */
    private fun parseDate(utcBodyDate: String) {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS")
        val date = formatter.parseDateTime(utcBodyDate)

        val bodyDate = getTransactionTimeDualFuel(utcBodyDate)

        val dateFormatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        val timeFormat = DateTimeFormat.forPattern("HH:mm:ss")

        val dateFormattedSecondFuel = formatter.parseDateTime(bodyDate)

        paymentFlowState.transactionDate = dateFormatter.print(date)
        paymentFlowState.transactionTime = timeFormat.print(date)
        secondFuelPaygTransactionTime = timeFormat.print(dateFormattedSecondFuel)
    }

    /**
     * Passes the value through Calendar so the extra second carries into minutes, hours and the
     * date. Example: 10:59:59.900 becomes 11:00:00.900, still in the same pattern.
     */
    private fun getTransactionTimeDualFuel(bodyDate: String): String {
        val calendar: Calendar = Calendar.getInstance()
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())

        calendar.time = sdf.parse(bodyDate)
        // add 1 sec
        calendar.add(Calendar.SECOND, 1)
        return sdf.format(calendar.time)
    }

    /**
     * Rewrites the run's formatted local time into the compact form the fallback record uses as
     * its timestamp. Example: a time part of T09:05:03 ends as 090503 directly after the date
     * digits. Parsing throws on any other input.
     */
    private fun convertDateTime(timeStampDateFormat: String): String {
        val originalFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        val targetFormat: DateFormat = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault())
        val date = originalFormat.parse(timeStampDateFormat)
        return targetFormat.format(date)
    }

    /**
     * Emits true once the backend accepts the card. Only errors from the save call are wrapped as
     * LogOnlyException. An authentication error passes through unwrapped, because the error
     * handler sits inside the flatMap.
     */
    override fun saveCard(request: CardSaveRequest): Single<Boolean> {
        return authenticator.authenticate().flatMap { header ->
            edfApi.saveCard(gson.toJson(header), request)
                .map { true }
                .onErrorResumeNext { throwable: Throwable ->
                    Single.error<Boolean>(logLogOnlyError(throwable))
                }
        }
    }


    /**
     * Charges the run's total to the card once, whatever the number of accounts, under the PAYG
     * merchant reference, which is first stored in paymentFlowState. parseDate runs before the
     * success flag is checked, so date and times are set even for a declined execute. Success
     * leads to confirmTransactionPayg, while a declined execute or an error goes straight to the
     * "C" calls. A null reference fails the emitter at once.
     */
    private fun executePaymentCall(
        cvc: String,
        amount: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        merchantReference: String?, registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        if (merchantReference != null) {
            paymentFlowState.merchantReference = merchantReference
            jarvis.logAnalyticsEvent(
                PaymentTypeEvent(
                    "Execute_verifone",
                    "Completed $merchantReference"
                )
            )
            val d = executeTransaction(
                cvc,
                amount,
                tokenId,
                paymentFlowState.merchantReference!!, cardType
            )
                .subscribeOn(Schedulers.io())
                .subscribe({ executeResponse ->
                    parseDate(executeResponse.date)
                    if (executeResponse.success) {
                        jarvis.logAnalyticsEvent(
                            PaymentTypeEvent(
                                "Execute_verifone", "completed"
                            )
                        )
                        confirmTransactionPayg(
                            executeResponse, paymentFlowState.merchantReference!!, tokenId,
                            cardType, cardLastDigits, account, currentTimeStamp, timeStampDateFormat,
                            subscriptions, registerResult, schedulerProvider
                        )
                    } else {
                        notifyEDFPaymentCancelled(
                            tokenId,
                            cardType,
                            cardLastDigits,
                            subscriptions, account, schedulerProvider
                        )
                    }
                }, {
                    notifyEDFPaymentCancelled(
                        tokenId,
                        cardType,
                        cardLastDigits,
                        subscriptions, account, schedulerProvider
                    )
                })

            d.addTo(subscriptions)

        } else {
            jarvis.logAnalyticsEvent(
                PaymentTypeEvent(
                    "Execute_verifone",
                    "Failed"
                )
            )
            singleEmitter.onError(Exception("Error while doing payment"))
        }
    }

    /**
     * Gate between the "A" calls and the card charge: any "A" response that is not
     * "success.payment.posting-complete" fails the emitter before any gateway call is made. Single
     * and dual runs take the same path here; they differ only in the list and reference passed in.
     */
    private fun executeSingleOrDual(
        list: ArrayList<PaymentTransactionResponse>,
        cvc: String,
        amount: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        merchantReference: String, registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider
    ) {
        if (!getPaymentResponse(list)) {
            singleEmitter.onError(Exception("Error while doing payment"))
        } else {
            jarvis.logAnalyticsEvent(
                PaymentTypeEvent(
                    "Execute_verifone",
                    "Started"
                )
            )

            executePaymentCall(
                cvc,
                amount,
                tokenId,
                cardType,
                cardLastDigits,
                account,
                currentTimeStamp, timeStampDateFormat, subscriptions, merchantReference, registerResult, schedulerProvider
            )
        }
    }


    /**
     * Returns true when every outcome is "success.payment.posting-complete", stopping at the first
     * other one. An empty list gives true. Example: outcomes "complete" then anything else give
     * false at the second item.
     */
    private fun getPaymentResponse(list: ArrayList<PaymentTransactionResponse>): Boolean {
        for (item in list) {
            if (item.outcome != "success.payment.posting-complete") {
                return false
            }
        }
        return true
    }

    /**
     * Runs after a successful generate: authenticates once and uses that header for both backend
     * calls. The apply request is built from the txid and the bpid, and the txRead request from
     * this account's merchant reference and the payment channel. An authentication error fails the
     * emitter with the original error.
     */
    private fun applyUtrn(
        txid: String, merchantReferencePaygExtraCalls: String, account: ArrayList<Account>,
        tokenId: String, cardType: String, cardLastDigits: String, currentTimeStamp: Long,
        timeStampDateFormat: String, subscriptions: CompositeDisposable,
        executeTransactionResponse: ExecuteTransactionResponse,
        generatedUtrn: String?, registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "ApplyUtrn", "Started$txid"
            )
        )
        // applyUtrn and txRead are combined with zip, so the applyUtrn outcome is still available
        // next to the txRead result. If either fails, the customer is still notified, with no
        // txRead data and the UTRN marked not applied.
        val d = authenticator.authenticate()
            .subscribeOn(Schedulers.io())
            .subscribe({ header ->
                val bearerToken = gson.toJson(header)
                Single.zip(
                    edfApi.applyUtrn(bearerToken, getApplyUtrnRequest(txid, header.bpid)),
                    edfApi.txRead(bearerToken, getTxReadUtrnRequest(merchantReferencePaygExtraCalls, paymentChannel)),
                    ApplyUtrnZipFunction
                )
                    .subscribeOn(Schedulers.io())
                    .subscribe({ (applyUtrnResponse, txReadResponse) ->
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("ApplyUtrnAndTxRead", "Completed"))
                        // Only a submitted UTRN counts as applied; the UTRN that txRead returns is
                        // preferred to the generated one.
                        sendSmsOrEmail(
                            txReadResponse, account, tokenId, cardType, cardLastDigits, subscriptions,
                            executeTransactionResponse,
                            if (txReadResponse.transaction.UTRN.isNotEmpty()) txReadResponse.transaction.UTRN else generatedUtrn,
                            currentTimeStamp, timeStampDateFormat, merchantReferencePaygExtraCalls,
                            applyUtrnResponse.outcome == APPLY_SUCCESS || applyUtrnResponse.outcome == "warning.kpp.utrn-submitted.status-not-updated",
                            registerResult, schedulerProvider
                        )
                    }, { error ->
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("ApplyUtrnAndTxRead", "Failed${error.messageOrUnknown()}"))
                        logPaymentEvent(executeTransactionResponse, "applyUTRN")
                        sendSmsOrEmail(
                            null, account, tokenId, cardType, cardLastDigits, subscriptions,
                            executeTransactionResponse, generatedUtrn, currentTimeStamp, timeStampDateFormat,
                            merchantReferencePaygExtraCalls, false, registerResult, schedulerProvider
                        )
                    })
                    .addTo(subscriptions)
            }, { error ->
                singleEmitter.onError(error)
            })
        d.addTo(subscriptions)

    }

    /**
     * Wraps the two values, in the order given, in an "APPLY" message.
     */
    private fun getApplyUtrnRequest(token: String, utrn: String) = ApplyUtrnRequest(
        ApplyUTRN(
            Message("APPLY"), token, utrn
        )
    )

    /**
     * Cancellation entry for the PAYG run: authenticates, then sends one "C" call per account for
     * lists of one or two; other sizes send nothing. An authentication error fails the emitter
     * with a fixed message.
     */
    private fun notifyEDFPaymentCancelled(
        tokenId: String,
        cardType: String,
        lastDigits: String,
        subscriptions: CompositeDisposable,
        account: ArrayList<Account>,
        schedulerProvider: SchedulerProvider
    ) {
        val d = authenticator.authenticate()
            .subscribeOn(Schedulers.io())
            .subscribe({ header ->
                when (account.size) {
                    1 -> cancelPaymentForSingleFuel(
                        header, tokenId, cardType, lastDigits, account, subscriptions
                    )
                    2 -> cancelPaymentForDualFuel(
                        header, tokenId, cardType, lastDigits, account, subscriptions, schedulerProvider
                    )
                }
            }, {
                singleEmitter.onError(Exception("Error while doing payment"))
            })
        d.addTo(subscriptions)
    }

    /**
     * Sends the "C" call for the single account, with the agent id stored from its "A" response.
     * Every outcome, including a completed reversal, and every error fail the emitter with the
     * same message, so the caller sees a cancelled payment as an error.
     */
    private fun cancelPaymentForSingleFuel(
        header: JwtUserHeader,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        subscriptions: CompositeDisposable
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "C_call_single_fuel", "Started"
            )
        )
        val authorizationToken = gson.toJson(header)

        val request = getFirstFuelRequest("C", tokenId, cardType, cardLastDigits, account)

        val d = edfApi.paymentTransaction(authorizationToken, request)
            .subscribeOn(Schedulers.io())
            .subscribe({
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "C_call_single_fuel", "Completed"
                    )
                )
                when (it.outcome) {
                    "success.payment.posting-reversal-complete" -> singleEmitter.onError(Exception("Error while doing payment"))
                    else -> singleEmitter.onError(Exception("Error while doing payment"))
                }
            }, {
                singleEmitter.onError(Exception("Error while doing payment"))
            })
        d.addTo(subscriptions)
    }

    /**
     * Sends both "C" calls through zip, each with its own account's agent id; if either call
     * fails, the zip fails. As in the single case, every result ends in the same error on the
     * emitter.
     */
    private fun cancelPaymentForDualFuel(
        header: JwtUserHeader,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>,
        subscriptions: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "C_call_dual_fuel", "Started"
            )
        )
        val authorizationToken = gson.toJson(header)
        val firstFuelRequest = getFirstFuelRequest("C", tokenId, cardType, cardLastDigits, account)
        val secondFuelRequest = getSecondFuelRequest("C", tokenId, cardType, cardLastDigits, account)

        val d = Single.zip(
            edfApi.paymentTransaction(authorizationToken, firstFuelRequest)
                .subscribeOnNewThread(schedulerProvider),
            edfApi.paymentTransaction(authorizationToken, secondFuelRequest)
                .subscribeOnNewThread(schedulerProvider),
            BiFunction<PaymentTransactionResponse, PaymentTransactionResponse, Pair<PaymentTransactionResponse, PaymentTransactionResponse>> { first, second ->
                Pair(first, second)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "C_call_dual_fuel", "Completed"
                    )
                )
                when (it.first.outcome) {
                    "success.payment.posting-reversal-complete" -> singleEmitter.onError(Exception("Error while doing payment"))
                    else -> singleEmitter.onError(Exception("Error while doing payment"))
                }
            }, {
                singleEmitter.onError(Exception("Error while doing payment"))
            })
        d.addTo(subscriptions)
    }

    /**
     * Builds the request for the first account alone, with fuel 1's time and lastApiCall true. The
     * agent id therefore comes from hashMapOfAccountWithAgentId, and the "B" merchant reference is
     * empty. getSecondFuelRequest does the same for account[1] with fuel 2, and passes its first
     * argument to getRequest as the ref.
     */
    private fun getFirstFuelRequest(
        cancelledOrFailed: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>
    ) =
        getRequest(
            cancelledOrFailed, tokenId, cardType, cardLastDigits, arrayListOf(account[0]), true, 1
        )

    /**
     * false means the one-account flow, which keeps a single agent id in paymentFlowState. true
     * means the PAYG flow, which looks the agent id up by account number. An account without an
     * "A" response gives null.
     */
    private fun getAgentIdToSendInResponse(
        lastApiCall: Boolean,
        accountNumber: String
    ): String? {
        return when {
            !lastApiCall -> paymentFlowState.agentId
            else -> hashMapOfAccountWithAgentId[accountNumber]
        }
    }

    /**
     * Sends the receipt for the account now at account[0], so in a dual run it runs once per
     * account. It then passes the same arguments on to callEdfFinalOrGenerate through
     * finalOrGenerate.
     */
    private fun sendSmsOrEmail(
        model: TxReadResponseModel?,
        account: ArrayList<Account>,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        subscriptions: CompositeDisposable,
        executeTransactionResponse: ExecuteTransactionResponse,
        utrn: String?,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        merchantReference: String,
        isLast: Boolean, registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider
    ) {

        // A null primary mobile number on the first account sends the receipt by e-mail, any other
        // value by SMS. The next step runs whether or not the receipt is sent. A lookup error skips
        // the receipt and the next step still runs. An authentication error is ignored, and the
        // flow then stops without signalling the emitter.
        val finalOrGenerate = Consumer<Any> {
            callEdfFinalOrGenerate(
                model,
                account,
                executeTransactionResponse,
                tokenId,
                cardType,
                cardLastDigits,
                subscriptions,
                utrn,
                currentTimeStamp,
                timeStampDateFormat,
                merchantReference,
                isLast, registerResult, schedulerProvider
            )
        }
        // Only the first status entry is read: for the mobile number here, and for the name and
        // customer type in the e-mail request.
        val d = localAccountStatusProvider.getAccountsStatus()
            .subscribeOn(Schedulers.io())
            .subscribe({ accountStatusList ->
                val mobile = accountStatusList.first().primaryMobilePhoneNumber
                // receipt is a Single whose value is the SMS or e-mail call, not yet sent. It is
                // subscribed separately in the success handler below, so both its result and its
                // error reach finalOrGenerate.
                val receipt = if (mobile == null) {
                    premiseRepository.userEmail().flatMap { userEmail ->
                        authenticator.authenticate().map { header ->
                            jarvis.logAnalyticsEvent(PaymentTypeEvent("E-Mail", "Started"))
                            edfApi.sendPaymentEmail(gson.toJson(header), getEmailRequest(header.bpid, accountStatusList, account, utrn, userEmail))
                        }
                    }
                } else {
                    // getTextMessage receives the UTRN, the first account's amount and its fuel
                    // type, the last read with blockingGet on this io thread. A null UTRN becomes
                    // empty, which leaves the UTRN part of the message blank.
                    authenticator.authenticate().map { header ->
                        jarvis.logAnalyticsEvent(PaymentTypeEvent("Sms", "Started"))
                        // The SMS is built from the first account only.
                        edfApi.sendSms(gson.toJson(header), SmsUtrnRequest(header.bpid, getTextMessage(utrn.orEmpty(),
                            account[0].paymentAmount.orEmpty(),
                            getFuelTypeFromAccountUseCase.getFuelTypeForAccount(account[0].account).blockingGet().orEmpty()),
                            mobile, "Acme_Power"))
                    }
                }
                receipt.subscribeOn(Schedulers.io())
                    .subscribe({ send ->
                        send.subscribeOn(Schedulers.io()).subscribe(finalOrGenerate, finalOrGenerate).addTo(subscriptions)
                    }, SendSmsOrEmailErrorConsumer)
                    .addTo(subscriptions)
            }, finalOrGenerate)
        d.addTo(subscriptions)
    }

    /**
     * Records the current account's result and decides whether the loop continues. With txRead
     * data, the Account record takes the UTRN passed in, while the top-up record takes txRead's
     * own UTRN. Otherwise paygExtraApiFailed records placeholder data. Example for two accounts:
     * after the first pass, accountArrayList has 1 entry and the input list 2, so the first entry
     * is removed and generateUtrn runs again. After the second pass, accountArrayList has 2
     * entries and the input list 1, so two "B" calls follow.
     */
    private fun callEdfFinalOrGenerate(
        model: TxReadResponseModel?,
        account: ArrayList<Account>,
        executeTransactionResponse: ExecuteTransactionResponse,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        subscriptions: CompositeDisposable,
        utrn: String?,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        merchantReference: String,
        isLast: Boolean, registerResult: CardRegisterResult?, schedulerProvider: SchedulerProvider
    ) {
        if (model != null && model.outcome == "success.cs.data-returned") {
            val txid = model.transaction.txid
            val cspin = model.transaction.CSPIN
            val ref = model.transaction.ref
            val channel = model.transaction.channel
            val device = model.transaction.device
            val timestamp = model.transaction.timestamp
            val currency = model.transaction.currency
            val status = model.transaction.status
            val counter = model.transaction.counter
            val gentimestamp = model.transaction.gentimestamp
            val apptimestamp = model.transaction.apptimestamp
            val accountData = getAccountData(
                account[0].account,
                model.transaction.contractnumber,
                model.transaction.amount,
                txid, cspin, ref, channel, device, timestamp, currency,
                utrn, status, counter, gentimestamp, apptimestamp
            )
            val adhocTopUpResponse = AdhocTopUpResponse(
                account[0].account,
                model.transaction.amount,
                model.transaction.UTRN,
                isLast,
                isLast,
                getFuelTypeFromAccountUseCase.getFuelTypeForAccount(account[0].account).blockingGet()
            )
            accountArrayList.add(accountData)
            adhocTopUpResponseArrayList.add(adhocTopUpResponse)
            // A size of one or less means this is the last account. The "B" calls are built from
            // accountArrayList, not from this list.
            if (account.size <= 1) {
                jarvis.logAnalyticsEvent(PaymentTypeEvent("B_call", "Started"))
                notifyEdfPaymentSuccess(
                    tokenId, cardType, cardLastDigits, subscriptions, registerResult,
                    accountArrayList, schedulerProvider
                )
            } else {
                // removeAt changes the list passed to makePaymentPayg itself, because every step
                // hands down the same ArrayList object, so the caller sees it shrink.
                account.removeAt(0)
                generateUtrn(
                    tokenId, cardType, cardLastDigits, account, currentTimeStamp + 1L,
                    timeStampDateFormat, subscriptions, executeTransactionResponse, registerResult,
                    schedulerProvider
                )
            }
        } else {
            // The contract id comes from a blocking lookup on the current thread, and a null
            // result throws at !!.
            val contractId =
                getContractIdFromAccountNumberUseCase.getContractIdForAccount(account[0].account).blockingGet()!!
            // Placeholders stand in for the txRead fields: the merchant reference as ref,
            // paymentChannel as channel, the compact local time as timestamp, "GBP" as currency
            // and "NEW" as status. The UTRN is null, so the recorded top-up has no UTRN on this
            // path.
            paygExtraApiFailed(
                subscriptions, account, contractId, account[0].paymentAmount, "", null,
                merchantReference, paymentChannel, "", convertDateTime(timeStampDateFormat), "GBP",
                null, "NEW", "", "", "", tokenId, cardType, cardLastDigits, currentTimeStamp,
                timeStampDateFormat, executeTransactionResponse, isLast, registerResult, schedulerProvider
            )
        }
    }

    /**
     * Performs the same recording and loop step as the txRead branch of callEdfFinalOrGenerate,
     * using the placeholder values it receives. amount must be non-null or !! throws, and isLast
     * fills both boolean fields of the top-up record.
     */
    private fun paygExtraApiFailed(
        subscriptions: CompositeDisposable,
        account: ArrayList<Account>,
        contractId: String,
        amount: String?,
        txid: String?,
        cspin: String?,
        ref: String?,
        channel: String?,
        device: String?,
        timestamp: String?,
        currency: String?,
        utrn: String?,
        status: String?,
        counter: String?,
        gentimestamp: String?,
        apptimestamp: String?,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        executeTransactionResponse: ExecuteTransactionResponse,
        isLast: Boolean,
        registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        val accountData = getAccountData(
            account[0].account, contractId, amount!!, txid, cspin, ref, channel, device,
            timestamp, currency, utrn, status, counter, gentimestamp, apptimestamp
        )
        accountArrayList.add(accountData)
        val adhocTopUpResponse = AdhocTopUpResponse(
            account[0].account,
            amount,
            utrn,
            isLast,
            isLast,
            getFuelTypeFromAccountUseCase.getFuelTypeForAccount(account[0].account).blockingGet()
        )
        adhocTopUpResponseArrayList.add(adhocTopUpResponse)
        if (account.size <= 1) {
            notifyEdfPaymentSuccess(
                tokenId, cardType, cardLastDigits, subscriptions, registerResult,
                accountArrayList, schedulerProvider
            )
        } else {
            account.removeAt(0)
            generateUtrn(
                tokenId, cardType, cardLastDigits, account, currentTimeStamp + 1L,
                timeStampDateFormat, subscriptions, executeTransactionResponse, registerResult,
                schedulerProvider
            )
        }
    }

    // Account takes these values in its own constructor order
    private fun getAccountData(
        account: String,
        contractNumber: String?,
        amount: String?,
        txid: String?,
        cspin: String?,
        ref: String?,
        channel: String?,
        device: String?,
        timestamp: String?,
        currency: String?,
        utrn: String?,
        status: String?,
        counter: String?,
        gentimestamp: String?,
        apptimestamp: String?
    ) = Account(
        account, amount, txid, channel, contractNumber, currency, device, ref, timestamp,
        cspin, utrn, apptimestamp, counter, gentimestamp, status
    )

    /**
     * When customerName is null or empty, falls back to title, first name and last name joined
     * with no separator, e.g. "A", "B" and "C" give "ABC".
     */
    private fun getCustomerName(it: List<AccountsStatusLocalModel>) =
        if (it.first().customerName.isNullOrEmpty()) it.first().contactTitle + it.first().contactFirstName + it.first().contactLastName else it.first().customerName

    /**
     * Nests the two values, in the order given, inside the txRead request.
     */
    private fun getTxReadUtrnRequest(token: String, utrn: String): TxReadRequest {
        return TxReadRequest(
            TxKPPRead(
                PaymentTxRead(
                    utrn,
                    token
                )
            )
        )
    }

    /**
     * Builds the receipt e-mail for the first account from placeholders. These are the customer
     * name, account number, fuel type (from a blocking lookup), amount, and the payment date and
     * time from paymentFlowState. The UTRN goes through formatUtrn, or becomes "-" when null or
     * blank. The first argument, which the caller fills with the bpid, goes first in
     * EmailUtrnRequest. The template id is one of two fixed values, chosen by whether the first
     * status entry's customer type is RESIDENCE.
     */
    private fun getEmailRequest(
        tokenId: String,
        it: List<AccountsStatusLocalModel>,
        accounts: ArrayList<Account>,
        generatedUtrn: String?,
        customerEmail: String
    ): EmailUtrnRequest {
        val listOfPlaceHolder = ArrayList<PlaceHolder>()
        listOfPlaceHolder.add(PlaceHolder("CUSTOMER_NAME", getCustomerName(it)))
        listOfPlaceHolder.add(PlaceHolder("CA_NUMBER_1", accounts[0].account))
        listOfPlaceHolder.add(
            PlaceHolder(
                "FUEL",
                getFuelTypeFromAccountUseCase.getFuelTypeForAccount(accounts[0].account).blockingGet()
            )
        )
        listOfPlaceHolder.add(PlaceHolder("amount", accounts[0].paymentAmount))
        listOfPlaceHolder.add(
            PlaceHolder("PAYMENT_DATE", dateFormatter(paymentFlowState.transactionDate))
        )
        listOfPlaceHolder.add(PlaceHolder("PAYMENT_TIME", paymentFlowState.transactionTime))

        if (!generatedUtrn.isNullOrBlank()) {
            listOfPlaceHolder.add(PlaceHolder("UTRN_NUMBER", formatUtrn(generatedUtrn)))
        } else {
            listOfPlaceHolder.add(PlaceHolder("UTRN_NUMBER", "-"))
        }

        return EmailUtrnRequest(
            tokenId,
            Recipient(customerEmail),
            "no-reply@sender.example",
            arrayListOf("copy@sender.example"),
            Template(
                listOfPlaceHolder,
                if (it.first().customerType == CustomerTypeLocal.RESIDENCE) "5782584" else "1682130"
            ),
            "Transact"
        )
    }

    /**
     * Parses the stored transaction date with the first pattern and prints it with the second.
     * SimpleDateFormat.parse throws on a null or non-matching date.
     */
    private fun dateFormatter(date: String?): String {
        val simpleDateFormatFrom = SimpleDateFormat("yyyy-mm-dd", Locale.getDefault())
        val date1 = simpleDateFormatFrom.parse(date)
        val simpleDateFormatTo = SimpleDateFormat("dd/mm/yyyy", Locale.getDefault())
        return simpleDateFormatTo.format(date1)
    }

    /**
     * Fills the send_mail_text string resource with its three arguments in order. The third is the
     * formatted UTRN, or an empty string when there is none.
     */
    private fun getTextMessage(
        utrn: String,
        getCustomerName: String,
        paymentAmount: String
    ): String {
        return if (utrn.isEmpty()) context.getString(
            R.string.send_mail_text,
            getCustomerName,
            paymentAmount,
            ""
        )
        else context.getString(
            R.string.send_mail_text,
            getCustomerName,
            paymentAmount,
            formatUtrn(utrn)
        )

    }

    /**
     * Opens the PAYG payment with "A" calls, one per fuel account. Only lists of one or two
     * accounts go further. An authentication error fails the payment.
     */
    private fun notifyEdfPaymentInitiated(
        cvc: String,
        amount: String,
        tokenId: String,
        cardType: String,
        lastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        val d = authenticator.authenticate()
            .subscribeOn(Schedulers.io())
            .subscribe({ header ->
                when (account.size) {
                    1 -> singleFuel(
                        header, cvc, amount, tokenId, cardType, lastDigits, account,
                        currentTimeStamp, timeStampDateFormat, subscriptions, registerResult,
                        schedulerProvider
                    )
                    2 -> dualFuel(
                        header, cvc, amount, tokenId, cardType, lastDigits, account,
                        currentTimeStamp, timeStampDateFormat, subscriptions, registerResult,
                        schedulerProvider
                    )
                }
            }) {
                // The authentication error itself is dropped in favour of a fixed message.
                singleEmitter.onError(Exception("Error while doing payment"))
            }
        d.addTo(subscriptions)
    }

    /**
     * Sends both fuels' "A" calls through zip and waits for both. The pair keeps request order, so
     * first belongs to account[0] and second to account[1]. Their agent ids are stored under those
     * account numbers for the later "B" and "C" calls, and both responses go to the check in
     * executeSingleOrDual. If either call fails, the emitter fails before the card is charged.
     */
    private fun dualFuel(
        header: JwtUserHeader,
        cvc: String,
        amount: String,
        tokenId: String,
        cardType: String,
        lastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "A_call_dual_fuel", "Started"
            )
        )

        val authorizationToken = gson.toJson(header)
        val firstRequest = getFirstFuelRequest("A", tokenId, cardType, lastDigits, account)
        val secondRequest = getSecondFuelRequest("A", tokenId, cardType, lastDigits, account)

        val d = Single.zip(
            edfApi.paymentTransaction(authorizationToken, firstRequest)
                .subscribeOnNewThread(schedulerProvider),
            edfApi.paymentTransaction(authorizationToken, secondRequest)
                .subscribeOnNewThread(schedulerProvider),
            BiFunction<PaymentTransactionResponse, PaymentTransactionResponse, Pair<PaymentTransactionResponse, PaymentTransactionResponse>> { first, second ->
                Pair(first, second)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "A_call_dual_fuel", "Completed"
                    )
                )
                hashMapOfAccountWithAgentId[account[0].account] = getAgentId(it.first)
                hashMapOfAccountWithAgentId[account[1].account] = getAgentId(it.second)
                arrayListOfBothFuelPaymentResponse.add(it.first)
                arrayListOfBothFuelPaymentResponse.add(it.second)
                val merchantReference = getMerchantReferencePayG(header, account, currentTimeStamp)
                val formattedMerchantReference = formatMerchantReferencePayg(merchantReference)

                executeSingleOrDual(
                    arrayListOfBothFuelPaymentResponse,
                    cvc,
                    amount,
                    tokenId,
                    cardType,
                    lastDigits,
                    account,
                    currentTimeStamp, timeStampDateFormat, subscriptions, formattedMerchantReference, registerResult, schedulerProvider
                )
            }, {
                singleEmitter.onError(Exception("Error while doing payment"))
            })
        d.addTo(subscriptions)

    }

    private fun getSecondFuelRequest(
        cardType1: String,
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        account: ArrayList<Account>
    ) =
        getRequest(
            cardType1, tokenId, cardType, cardLastDigits, arrayListOf(account[1]), true, 2
        )

    private fun getAgentId(
        response: PaymentTransactionResponse
    ) = "MAPUSER~" + response.result.documentNumbers.first().invoicePayment

    /**
     * One-account version of dualFuel: a single "A" call whose agent id is stored under the
     * account number, followed by the same check and execute step.
     */
    private fun singleFuel(
        header: JwtUserHeader,
        cvc: String,
        amount: String,
        tokenId: String,
        cardType: String,
        lastDigits: String,
        account: ArrayList<Account>,
        currentTimeStamp: Long,
        timeStampDateFormat: String,
        subscriptions: CompositeDisposable,
        registerResult: CardRegisterResult?,
        schedulerProvider: SchedulerProvider
    ) {
        jarvis.logAnalyticsEvent(
            PaymentTypeEvent(
                "A_call_single_fuel", "Started"
            )
        )

        val firstRequest = getFirstFuelRequest("A", tokenId, cardType, lastDigits, account)
        val authorizationToken = gson.toJson(header)

        val d = edfApi.paymentTransaction(authorizationToken, firstRequest)
            .subscribeOn(Schedulers.io())
            .subscribe({ paymentTransactionResponse ->
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "A_call_single_fuel", "Completed"
                    )
                )

                hashMapOfAccountWithAgentId[account[0].account] = getAgentId(paymentTransactionResponse)
                arrayListOfBothFuelPaymentResponse.add(paymentTransactionResponse)
                val merchantReference = getMerchantReferencePayG(header, account, currentTimeStamp)
                val formattedMerchantReference = formatMerchantReferencePayg(merchantReference)

                executeSingleOrDual(
                    arrayListOfBothFuelPaymentResponse,
                    cvc,
                    amount,
                    tokenId,
                    cardType,
                    lastDigits,
                    account,
                    currentTimeStamp, timeStampDateFormat, subscriptions, formattedMerchantReference, registerResult, schedulerProvider
                )
            }, {
                singleEmitter.onError(Exception("Error while doing payment"))
            })
        d.addTo(subscriptions)
    }

    /**
     * Final step of a PAYG run: sends "B" calls for the recorded accounts, one or two according to
     * the size of accountArrayList. Each carries its UTRN data, agent id and fuel time. The top-up
     * list is copied and cleared first, so the copy handed to the emitter is unaffected by the
     * clear. Authentication blocks the current thread here, and an authentication error throws
     * from blockingGet instead of reaching the emitter.
     */
    private fun notifyEdfPaymentSuccess(
        tokenId: String,
        cardType: String,
        cardLastDigits: String,
        subscriptions: CompositeDisposable,
        registerResult: CardRegisterResult?,
        account: ArrayList<Account>,
        schedulerProvider: SchedulerProvider
    ) {
        val copyOfAdhocBalance = ArrayList<AdhocTopUpResponse>()
        copyOfAdhocBalance.addAll(adhocTopUpResponseArrayList)
        adhocTopUpResponseArrayList.clear()
        val header = authenticator.authenticate().blockingGet()
        val authorizationToken = gson.toJson(header)

        when (account.size) {
            1 -> {
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "B_call_single_fuel", "Started"
                    )
                )

                val firstFuelRequest =
                    getFirstFuelRequest("B", tokenId, cardType, cardLastDigits, account)

                paymentSuccessForSingleFuel(
                    authorizationToken,
                    firstFuelRequest,
                    registerResult,
                    copyOfAdhocBalance,
                    subscriptions
                )
            }
            2 -> {

                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "B_call_dual_fuel", "Started"
                    )
                )

                val firstFuelRequest =
                    getFirstFuelRequest(
                        "B", tokenId, cardType, cardLastDigits, account
                    )
                val secondFuelRequest =
                    getSecondFuelRequest(
                        "B", tokenId, cardType, cardLastDigits, account
                    )


                paymentSuccessForDualFuel(
                    authorizationToken,
                    firstFuelRequest,
                    secondFuelRequest,
                    registerResult, copyOfAdhocBalance, subscriptions, schedulerProvider
                )
            }
        }
    }

    /**
     * accountArrayList is cleared here and at the start of each PAYG run, so a flow that ends in
     * an error does not leave its entries for the next run.
     */
    private fun paymentSuccess(
        copyOfAdhocBalance: ArrayList<AdhocTopUpResponse>,
        registerResult: CardRegisterResult?
    ) {
        accountArrayList.clear()
        singleEmitter.onSuccess(PaymentDataWithRegisterResult(copyOfAdhocBalance, registerResult))
    }

    /**
     * The emitter succeeds whether the "B" call succeeds or fails, and a failure is only logged.
     * By this point the confirm has succeeded and every account has been processed.
     */
    private fun paymentSuccessForSingleFuel(
        authorizationToken: String,
        firstFuelRequest: PaymentTransactionRequest,
        registerResult: CardRegisterResult?,
        copyOfAdhocBalance: ArrayList<AdhocTopUpResponse>,
        subscriptions: CompositeDisposable
    ) {
        val d =
            edfApi.paymentTransaction(authorizationToken, firstFuelRequest)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    jarvis.logAnalyticsEvent(
                        PaymentTypeEvent(
                            "B_call_single_fuel", "Completed"
                        )
                    )
                    paymentSuccess(copyOfAdhocBalance, registerResult)
                }, {

                    jarvis.logAnalyticsEvent(
                        PaymentTypeEvent(
                            "B_call_single_fuel", "FAILED"
                        )
                    )
                    jarvis.logMessage("Payment B call failed due to and error")
                    paymentSuccess(copyOfAdhocBalance, registerResult)
                })
        d.addTo(subscriptions)
    }

    /**
     * Both "B" calls run through zip. Whether either of them succeeds or fails, the run still
     * emits its top-up list and registerResult, and failures are only logged.
     */
    private fun paymentSuccessForDualFuel(
        authorizationToken: String,
        firstFuelRequest: PaymentTransactionRequest,
        secondFuelRequest: PaymentTransactionRequest,
        registerResult: CardRegisterResult?,
        copyOfAdhocBalance: ArrayList<AdhocTopUpResponse>,
        subscriptions: CompositeDisposable,
        schedulerProvider: SchedulerProvider
    ) {

        val d = Single.zip(
            edfApi.paymentTransaction(authorizationToken, firstFuelRequest)
                .subscribeOnNewThread(schedulerProvider),
            edfApi.paymentTransaction(authorizationToken, secondFuelRequest)
                .subscribeOnNewThread(schedulerProvider),
            BiFunction<PaymentTransactionResponse, PaymentTransactionResponse, Pair<PaymentTransactionResponse, PaymentTransactionResponse>> { first, second ->
                Pair(first, second)
            }
        )
            .subscribeOn(Schedulers.io())
            .subscribe({
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "B_call_dual_fuel", "Completed"
                    )
                )
                paymentSuccess(copyOfAdhocBalance, registerResult)
            }, { error ->
                jarvis.logAnalyticsEvent(
                    PaymentTypeEvent(
                        "B_call_dual_Fuel",
                        "Failed${error.messageOrUnknown()}"
                    )
                )
                jarvis.logMessage("Payment B call failed due to and error")
                paymentSuccess(copyOfAdhocBalance, registerResult)
            })

        d.addTo(subscriptions)

    }

}
