/*
 * Declares the back end's HTTP calls for Retrofit, which generates the implementation. Each
 * method's annotation gives the verb and a path relative to the base URL. @Query adds URL
 * parameters in declaration order, @Path fills a placeholder, @Header adds a request header, and
 * @Body is written by the configured converter. Each call returns a Single that sends the request
 * when subscribed and emits the converted body once; with the standard RxJava 2 adapter, a non-2xx
 * status arrives as an HttpException. No default Authorization value is declared, so every caller
 * must pass it.
 */
package com.fenbelix.edf.data.remote.edf

import com.fenbelix.edf.data.enegergyHubEligibility.request.EnergyHubEligibilityRequest
import com.fenbelix.edf.data.enegergyHubEligibility.response.EnergyHubEligibilityResponse
import com.fenbelix.edf.data.payg.CreateAdchocBalanceResponse
import com.fenbelix.edf.data.payg.ReadAdhocMeterDataModel
import com.fenbelix.edf.data.payg.UpdateAdhocApiResponse
import com.fenbelix.edf.data.remote.invoice.GetInvoiceRequest
import com.fenbelix.edf.data.remote.model.request.SendEmailRequest
import com.fenbelix.edf.data.remote.model.request.activity.CustomerActivityRequest
import com.fenbelix.edf.data.remote.model.request.bills.BillsHistoryRequest
import com.fenbelix.edf.data.remote.model.request.bills.BillsPaymentRequest
import com.fenbelix.edf.data.remote.model.request.direct_debit.DirectDebitSplitAmountRequest
import com.fenbelix.edf.data.remote.model.request.faq.FaqRequest
import com.fenbelix.edf.data.remote.model.request.meter.MeterReadingSubmissionRequest
import com.fenbelix.edf.data.remote.model.request.meter.MeterSearchRequest
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAdhocBalanceRequest
import com.fenbelix.edf.data.remote.model.request.notifications.NotificationPreferenceRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardDeleteRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveRequest
import com.fenbelix.edf.data.remote.model.request.payment.CardSaveResponse
import com.fenbelix.edf.data.remote.model.request.payment.CardSearchRequest
import com.fenbelix.edf.data.remote.model.request.payment.PreferencesSaveResponse
import com.fenbelix.edf.data.remote.model.request.payments.PaymentTransactionRequest
import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesSaveRequest
import com.fenbelix.edf.data.remote.model.request.preferences.SmartMeterPreferencesSaveRequest
import com.fenbelix.edf.data.remote.model.request.search.UserSearchRequest
import com.fenbelix.edf.data.remote.model.request.tariff.TariffRequest
import com.fenbelix.edf.data.remote.model.request.topup.GetAutoTopUpOrLbaRequest
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.data.remote.model.request.topup.TopUpHistoryRequest
import com.fenbelix.edf.data.remote.model.response.EmailValidationResponse
import com.fenbelix.edf.data.remote.model.response.SendEmailResponse
import com.fenbelix.edf.data.remote.model.response.account.AccountsResponse
import com.fenbelix.edf.data.remote.model.response.account.NextBestActionResponse
import com.fenbelix.edf.data.remote.model.response.bills.BillsHistoryResponse
import com.fenbelix.edf.data.remote.model.response.bills.BillsPaymentResponse
import com.fenbelix.edf.data.remote.model.response.direct_debit.DirectDebitSplitAmountResponse
import com.fenbelix.edf.data.remote.model.response.faq.FaqQueryResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterReadingSubmissionResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponse
import com.fenbelix.edf.data.remote.model.response.meter.SmartPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.NotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.payments.CardDeleteResponse
import com.fenbelix.edf.data.remote.model.response.payments.CardSearchResponse
import com.fenbelix.edf.data.remote.model.response.payments.PaymentTransactionResponse
import com.fenbelix.edf.data.remote.model.response.premise.PremiseResponse
import com.fenbelix.edf.data.remote.model.response.search.UserSearchResponse
import com.fenbelix.edf.data.remote.model.response.tariff.TariffResponse
import com.fenbelix.edf.data.remote.model.response.topup.GetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.TopUpHistoryResponse
import com.fenbelix.edf.data.remote.model.response.user.EdfUserResponse
import com.fenbelix.edf.domain.payg.payment.request.ApplyUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.EmailUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.GenerateUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.SmsUtrnRequest
import com.fenbelix.edf.domain.payg.payment.request.TxReadRequest
import com.fenbelix.edf.domain.payg.payment.response.ApplyUtrnResponseModel
import com.fenbelix.edf.domain.payg.payment.response.GenerateUtrnResponseModel
import com.fenbelix.edf.domain.payg.payment.response.TxReadResponseModel
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The app's back end. Every call carries a session header: the Gson JSON of a JwtUserHeader, or of
 * a JwtApplicationHeader for calls made before sign-in.
 */
interface ApiService {

    // Account and premise

    @GET("premises")
    fun getCustomerPremise(
        @Header("Authorization") sessionToken: String,
        @Query("bpid") bpid: String
    ): Single<PremiseResponse>

    /**
     * Parameters are sent in order: getAccounts(token, "1001", "A1") becomes GET
     * accounts?bpid=1001&accounts=A1, which is the request the go-paperless test answers. The
     * request argument goes out as a single query value.
     */
    @GET("accounts")
    fun getAccounts(
        @Header("Authorization") sessionToken: String,
        @Query("bpid") bpid: String,
        @Query("accounts") request: String
    ): Single<AccountsResponse>

    /**
     * Retrofit URL-encodes query values, so a space or an & inside channels is escaped and stays
     * part of one parameter.
     */
    @GET("next-best-action")
    fun getNextBestAction(
        @Header("Authorization") sessionToken: String,
        @Query("businessPartner") businessPartner: String,
        @Query("channels") channels: String
    ): Single<NextBestActionResponse>

    /**
     * bpid replaces {bpid} and is encoded, so a "/" inside it cannot add a path segment.
     */
    @GET("users/{bpid}")
    fun getUser(
        @Header("Authorization") sessionToken: String,
        @Path("bpid") bpid: String
    ): Single<EdfUserResponse>

    /**
     * The search criteria travel in a POST body rather than as query parameters.
     */
    @POST("users/search")
    fun searchUser(
        @Header("Authorization") sessionToken: String,
        @Body request: UserSearchRequest
    ): Single<UserSearchResponse>

    /**
     * The address is URL-encoded, so characters such as "+" and "@" are escaped in the query
     * string.
     */
    @GET("email/validate")
    fun validateEmail(
        @Header("Authorization") sessionToken: String,
        @Query("email") email: String
    ): Single<EmailValidationResponse>

    /**
     * brand goes out as a second header next to Authorization. The reply is returned as a raw
     * ResponseBody, which must be closed once read.
     */
    @POST("customer-activity")
    fun sendCustomerActivity(
        @Header("Authorization") sessionToken: String,
        @Header("brand") brandId: String,
        @Body request: CustomerActivityRequest
    ): Single<ResponseBody>

    // Meters

    @POST("meter-readings/search")
    fun getMeterReadingsForAccount(
        @Header("Authorization") sessionToken: String,
        @Body request: MeterSearchRequest
    ): Single<MeterSearchResponse>

    /**
     * Same resource as the search above but without /search; this call submits readings.
     */
    @POST("meter-readings")
    fun postMeterReadings(
        @Header("Authorization") sessionToken: String,
        @Body request: MeterReadingSubmissionRequest
    ): Single<MeterReadingSubmissionResponse>

    /**
     * This GET and the POST below share a path; only the verb separates reading from saving.
     */
    @GET("smart-meter/preferences")
    fun getSmartPreference(
        @Header("Authorization") sessionToken: String,
        @Query("businessPartner") businessPartner: String
    ): Single<SmartPreferenceResponse>

    /**
     * Answers with the same PreferencesSaveResponse type as savePreferences.
     */
    @POST("smart-meter/preferences")
    fun saveSmartMeterPreferences(
        @Header("Authorization") sessionToken: String,
        @Body request: SmartMeterPreferencesSaveRequest
    ): Single<PreferencesSaveResponse>

    // Bills

    @POST("bills/history")
    fun getBillsHistory(
        @Header("Authorization") sessionToken: String,
        @Body request: BillsHistoryRequest
    ): Single<BillsHistoryResponse>

    /**
     * Sent as a POST whose body carries the query, like the bills history call.
     */
    @POST("bills/payments")
    fun getBillsPayment(
        @Header("Authorization") sessionToken: String,
        @Body request: BillsPaymentRequest
    ): Single<BillsPaymentResponse>

    /**
     * The reply skips the converter; the caller receives the raw bytes and must close the body.
     */
    @POST("bills/invoice")
    fun getInvoice(
        @Header("Authorization") sessionToken: String,
        @Body request: GetInvoiceRequest
    ): Single<ResponseBody>

    @POST("direct-debit/split-amount")
    fun getDirectDebitSplitAmount(
        @Header("Authorization") sessionToken: String,
        @Body directDebitSplitAmountRequest: DirectDebitSplitAmountRequest
    ): Single<DirectDebitSplitAmountResponse>

    // Preferences

    @POST("preferences")
    fun savePreferences(
        @Header("Authorization") sessionToken: String,
        @Body request: PreferencesSaveRequest
    ): Single<PreferencesSaveResponse>

    /**
     * Reads by customerReference in the query; the POST below writes to the same path with a body.
     */
    @GET("notifications/preferences")
    fun getNotificationPreference(
        @Header("Authorization") sessionToken: String,
        @Query("customerReference") customerReference: String
    ): Single<NotificationPreferenceResponse>

    @POST("notifications/preferences")
    fun setNotificationPreference(
        @Header("Authorization") sessionToken: String,
        @Body request: NotificationPreferenceRequest
    ): Single<SetNotificationPreferenceResponse>

    // Tariff and energy hub

    @POST("tariffs")
    fun getTariff(
        @Header("Authorization") sessionToken: String,
        @Body tariffRequest: TariffRequest?
    ): Single<TariffResponse>

    @POST("energy-hub/eligibility")
    fun getEnergyHubEligibility(
        @Header("Authorization") sessionToken: String,
        @Body request: EnergyHubEligibilityRequest
    ): Single<EnergyHubEligibilityResponse>

    // PAYG

    @POST("top-ups/history")
    fun getTopUpHistory(
        @Header("Authorization") sessionToken: String,
        @Body request: TopUpHistoryRequest
    ): Single<TopUpHistoryResponse>

    @POST("top-ups/auto/search")
    fun getAutoTopUpOrLba(
        @Header("Authorization") sessionToken: String,
        @Body request: GetAutoTopUpOrLbaRequest
    ): Single<GetAutoTopUpOrLbaResponse>

    @POST("top-ups/auto")
    fun setOrTurnOffAutoTopUpOrLba(
        @Header("Authorization") sessionToken: String,
        @Body request: SetAutoTopUpOrLbaRequest
    ): Single<SetAutoTopUpOrLbaResponse>

    /**
     * Creation is a POST to the collection. Reading and updating below address a single account by
     * path.
     */
    @POST("adhoc-balances")
    fun createAdhocMeterBalance(
        @Header("Authorization") sessionToken: String,
        @Body request: CreateAdhocBalanceRequest
    ): Single<CreateAdchocBalanceResponse>

    /**
     * accountNumber fills the placeholder and is URL-encoded.
     */
    @GET("adhoc-balances/{accountNumber}")
    fun readAdhocMeterBalance(
        @Header("Authorization") sessionToken: String,
        @Path("accountNumber") accountNumber: String
    ): Single<ReadAdhocMeterDataModel>

    @POST("adhoc-balances/{accountNumber}")
    fun updateAdhocMeterBalance(
        @Header("Authorization") sessionToken: String,
        @Path("accountNumber") accountNumber: String
    ): Single<UpdateAdhocApiResponse>

    // Cards

    @POST("cards/search")
    fun getCards(
        @Header("Authorization") token: String,
        @Body request: CardSearchRequest
    ): Single<CardSearchResponse>

    /**
     * Deletion is a POST carrying a CardDeleteRequest body, not an HTTP DELETE.
     */
    @POST("cards/delete")
    fun deleteCard(
        @Header("Authorization") token: String,
        @Body request: CardDeleteRequest
    ): Single<CardDeleteResponse>

    // FAQ

    @POST("faqs")
    fun getFaqData(
        @Header("Authorization") sessionToken: String,
        @Body request: FaqRequest
    ): Single<FaqQueryResponse>

    // Payment flow

    @POST("payments/transactions")
    fun paymentTransaction(
        @Header("Authorization") authorizationToken: String,
        @Body request: PaymentTransactionRequest
    ): Single<PaymentTransactionResponse>

    /**
     * A POST to the cards collection saves a card; search and delete use the sub-paths above.
     */
    @POST("cards")
    fun saveCard(
        @Header("Authorization") token: String,
        @Body request: CardSaveRequest
    ): Single<CardSaveResponse>

    /**
     * These payg calls name their first parameter authorizationToken, but it is sent in the same
     * Authorization header as the other calls.
     */
    @POST("payg/utrn/generate")
    fun generateUtrn(
        @Header("Authorization") authorizationToken: String,
        @Body request: GenerateUtrnRequest
    ): Single<GenerateUtrnResponseModel>

    @POST("payg/utrn/apply")
    fun applyUtrn(
        @Header("Authorization") authorizationToken: String,
        @Body request: ApplyUtrnRequest
    ): Single<ApplyUtrnResponseModel>

    @POST("payg/transactions/read")
    fun txRead(
        @Header("Authorization") authorizationToken: String,
        @Body request: TxReadRequest
    ): Single<TxReadResponseModel>

    /**
     * Both this call and sendSms answer with SendEmailResponse, the same type as sendEmail below.
     */
    @POST("payg/utrn/email")
    fun sendPaymentEmail(
        @Header("Authorization") authorizationToken: String,
        @Body request: EmailUtrnRequest
    ): Single<SendEmailResponse>

    @POST("payg/utrn/sms")
    fun sendSms(
        @Header("Authorization") authorizationToken: String,
        @Body request: SmsUtrnRequest
    ): Single<SendEmailResponse>

    // E-mail

    @POST("email")
    fun sendEmail(
        @Header("Authorization") sessionToken: String,
        @Body request: SendEmailRequest
    ): Single<SendEmailResponse>
}
