/*
 * Decides whether to send a payment confirmation by SMS or by e-mail, based on the first account
 * status entry, then sends it. The e-mail path first reads the user's e-mail address, then
 * authenticates, then calls sendPaymentEmail. The SMS path authenticates and calls sendSms
 * directly. Both paths log Started, Completed or Failed analytics events through impl.jarvis.
 * Whether the send succeeds or fails, both paths pass the same captured arguments to
 * impl.callEdfFinalOrGenerate. Every subscription is added to the shared CompositeDisposable, so
 * disposing it cancels any step still pending.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow

import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.PaymentTypeEvent
import com.fenbelix.edf.user.remote.CardRegisterResult
import com.fenbelix.edf.data.remote.model.request.JwtUserHeader
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.data.remote.verifone.response.ExecuteTransactionResponse
import com.fenbelix.edf.domain.payg.payment.request.SmsUtrnRequest
import com.fenbelix.edf.domain.payg.payment.response.TxReadResponseModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.util2.messageOrUnknown
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

/**
 * Consumer to check if SMS API need to be called or not
 */
internal class SendSmsOrEmailConsumer(private val impl: PaymentFlowImpl,
                                      private val utrn: String,
                                      private val accountList: ArrayList<Account>,
                                      private val txReadResponse: TxReadResponseModel,
                                      private val tokenId: String,
                                      private val cardType: String,
                                      private val cardLastDigits: String,
                                      private val subscriptions: CompositeDisposable,
                                      private val executeTransactionResponse: ExecuteTransactionResponse?,
                                      private val currentTimeStamp: Long,
                                      private val timeStampDateFormat: String,
                                      private val merchantReferencePaygExtraCalls: String?,
                                      private val applyStatus: Boolean,
                                      private val registerResult: CardRegisterResult,
                                      private val schedulerProvider: SchedulerProvider
) : Consumer<List<AccountsStatusLocalModel>> {

    /**
     * first() throws on an empty list, and the SMS path also reads accountList[0], so both lists
     * must hold at least one entry.
     */
    override fun accept(accountStatusList: List<AccountsStatusLocalModel>) {

        // Only the first account status entry decides the channel: a null primary mobile number
        // selects e-mail, and any other value selects SMS.
        when (accountStatusList.first().primaryMobilePhoneNumber) {
            // These steps are nested subscribes on Schedulers.io() rather than one chain, and
            // schedulerProvider is only forwarded. An error in the e-mail lookup or in
            // authentication goes to SendSmsOrEmailErrorConsumer, whose accept does nothing, so
            // callEdfFinalOrGenerate is not reached from that error.
            null -> impl.premiseRepository
                    .userEmail()
                    .subscribeOn(Schedulers.io())
                    .subscribe(Consumer { userEmail ->
                        impl.authenticator
                                .authenticate()
                                .subscribeOn(Schedulers.io())
                                // send e-mail
                                .subscribe(Consumer<JwtUserHeader> {

                                    // The Started event is logged only after authentication
                                    // succeeds, so a failed authentication logs no e-mail event.
                                    impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("E-Mail", "Started"))

                                    // The authenticated header is sent as JSON. Its bpid, the
                                    // account lists, the utrn and the looked-up address are used
                                    // to build the request.
                                    impl.edfApi.sendPaymentEmail(
                                            impl.gson.toJson(it),
                                            impl.getEmailRequest(it.bpid, accountStatusList, accountList, utrn, userEmail))
                                            .subscribeOn(Schedulers.io())
                                            .subscribe(Consumer {

                                                // Completed is logged before the flow continues, so
                                                // the event order is Started, Completed, then
                                                // whatever callEdfFinalOrGenerate triggers.
                                                impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("E-Mail", "Completed"))

                                                // The payment flow continues after the e-mail is
                                                // sent, using the values captured when this consumer
                                                // was built.
                                                impl.callEdfFinalOrGenerate(txReadResponse, accountList,
                                                        executeTransactionResponse, tokenId, cardType,
                                                        cardLastDigits, subscriptions, utrn, currentTimeStamp,
                                                        timeStampDateFormat, merchantReferencePaygExtraCalls,
                                                        applyStatus, registerResult, schedulerProvider)
                                            }, Consumer {

                                                // The failure message is appended directly to
                                                // "Failed", with no separator.
                                                impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("E-Mail",
                                                        "Failed" + it.messageOrUnknown()))

                                                // A failed e-mail does not stop the payment: the
                                                // same call as on success is made, so the final step
                                                // runs either way.
                                                impl.callEdfFinalOrGenerate(txReadResponse, accountList,
                                                        executeTransactionResponse, tokenId, cardType,
                                                        cardLastDigits, subscriptions, utrn, currentTimeStamp,
                                                        timeStampDateFormat, merchantReferencePaygExtraCalls,
                                                        applyStatus, registerResult, schedulerProvider)
                                            })
                                            .addTo(subscriptions)
                                }, SendSmsOrEmailErrorConsumer)
                                .addTo(subscriptions)
                    }, SendSmsOrEmailErrorConsumer)
                    .addTo(subscriptions)
            else -> impl.authenticator
                    .authenticate()
                    .subscribeOn(Schedulers.io())
                    // send SMS
                    .subscribe(Consumer<JwtUserHeader> {
                        // As on the e-mail path, nothing is logged when authentication fails,
                        // because that error goes to the ignoring consumer.
                        impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("Sms", "Started"))

                        // The SMS text is built from the utrn, the first account's payment amount
                        // and the fuel type looked up for that account. The recipient is the first
                        // entry's mobile number, which the when branch has already found to be
                        // non-null.
                        impl.edfApi
                                .sendSms(impl.gson.toJson(it),
                                        SmsUtrnRequest(
                                                it.bpid,
                                                impl.getTextMessage(utrn, accountList[0].paymentAmount,
                                                        impl.getFuelTypeFromAccountUseCase.execute(accountList[0].account).value()),
                                                accountStatusList.first().primaryMobilePhoneNumber!!,
                                                "Acme_Power"))
                                .subscribeOn(Schedulers.io())
                                .subscribe(Consumer {

                                    // On success, the flow continues exactly as on the e-mail
                                    // path.
                                    impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("Sms", "Completed"))

                                    impl.callEdfFinalOrGenerate(txReadResponse, accountList,
                                            executeTransactionResponse, tokenId, cardType,
                                            cardLastDigits, subscriptions, utrn, currentTimeStamp,
                                            timeStampDateFormat, merchantReferencePaygExtraCalls,
                                            applyStatus, registerResult, schedulerProvider)
                                }, Consumer {

                                    // The SMS failure event includes the throwable's message, or
                                    // the fallback text that messageOrUnknown supplies.
                                    impl.jarvis.logAnalyticsEvent(PaymentTypeEvent("Sms", "Failed" + it.messageOrUnknown()))

                                    // A failed SMS still continues the payment flow with the same
                                    // arguments, so the choice of channel never blocks
                                    // callEdfFinalOrGenerate once authentication has succeeded.
                                    impl.callEdfFinalOrGenerate(txReadResponse, accountList,
                                            executeTransactionResponse, tokenId, cardType,
                                            cardLastDigits, subscriptions, utrn, currentTimeStamp,
                                            timeStampDateFormat, merchantReferencePaygExtraCalls,
                                            applyStatus, registerResult, schedulerProvider)
                                })
                                .addTo(subscriptions)
                    }, SendSmsOrEmailErrorConsumer)
                    .addTo(subscriptions)

        }
    }
}
