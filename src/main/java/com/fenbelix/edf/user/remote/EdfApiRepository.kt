/*
 * Exposes the customer account backend as RxJava streams, and every call first runs the
 * Authenticator and only then sends its request. The header that authentication emits is
 * serialized with Gson and sent as the session token, and several calls also read its bpid. The
 * customer JWT inside that header is decoded by JwtDecoder for the email-verified flag, bpid and
 * email. Two lazily created services are used: ApiService for one-shot requests and
 * PollingApiService for repeated status checks. Errors from authentication or from a request reach
 * the subscriber as stream errors; the preference saves reduce their response to a Boolean.
 */
package com.fenbelix.edf.user.remote

import app.strings.StringTable
import com.google.gson.Gson
import com.fenbelix.edf.data.enegergyHubEligibility.request.EnergyHubEligibilityRequest
import com.fenbelix.edf.data.enegergyHubEligibility.response.EnergyHubEligibilityResponse
import com.fenbelix.edf.data.payg.CreateAdchocBalanceResponse
import com.fenbelix.edf.data.payg.ReadAdhocMeterDataModel
import com.fenbelix.edf.data.payg.UpdateAdhocApiResponse
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.PollingApiService
import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.di.PollingApiServiceProviderQualifier
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.data.remote.model.request.bills.BillsHistoryRequest
import com.fenbelix.edf.data.remote.model.request.bills.BillsPaymentRequest
import com.fenbelix.edf.data.remote.model.request.direct_debit.DirectDebitSplitAmountRequest
import com.fenbelix.edf.data.remote.model.request.meter.Account
import com.fenbelix.edf.data.remote.model.request.meter.MeterReadingSubmissionRequest
import com.fenbelix.edf.data.remote.model.request.meter.MeterSearchRequest
import com.fenbelix.edf.data.remote.model.request.meter.SmartPreferenceRequest
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAdhocBalanceRequest
import com.fenbelix.edf.data.remote.model.request.notifications.NotificationPreferenceRequest
import com.fenbelix.edf.data.remote.model.request.preferences.PreferencesSaveRequest
import com.fenbelix.edf.data.remote.model.request.preferences.SmartMeterPreferencesSaveRequest
import com.fenbelix.edf.data.remote.model.request.tariff.TariffRequest
import com.fenbelix.edf.data.remote.model.request.topup.GetAutoTopUpOrLbaRequest
import com.fenbelix.edf.data.remote.model.request.topup.SetAutoTopUpOrLbaRequest
import com.fenbelix.edf.data.remote.model.request.topup.TopUpHistoryRequest
import com.fenbelix.edf.data.remote.model.response.account.AccountsResponse
import com.fenbelix.edf.data.remote.model.response.account.NextBestActionResponse
import com.fenbelix.edf.data.remote.model.response.bills.BillsHistoryResponse
import com.fenbelix.edf.data.remote.model.response.bills.BillsPaymentResponse
import com.fenbelix.edf.data.remote.model.response.direct_debit.DirectDebitSplitAmountResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterReadingSubmissionResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponse
import com.fenbelix.edf.data.remote.model.response.meter.SmartPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.NotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.premise.PremiseResponse
import com.fenbelix.edf.data.remote.model.response.tariff.TariffResponse
import com.fenbelix.edf.data.remote.model.response.topup.GetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.TopUpHistoryResponse
import com.fenbelix.edf.util2.JwtDecoder
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Holds no per-request state, so methods may be called in any order. Each returned stream
 * re-authenticates, and a request is sent only once authentication emits, inside flatMap.
 */
class EdfApiRepository @Inject constructor(
    private val authenticator: Authenticator,
    private val apiServiceProvider: ApiServiceProvider,
    @PollingApiServiceProviderQualifier private val pollingApiServiceProvider: PollingApiServiceProvider,
    private val tokenManager: JwtDecoder,
    private val gson: Gson
) : EdfApi {

    /**
     * Kotlin's default lazy is synchronized, so getInstance is called at most once per repository,
     * on the first request rather than at injection time.
     */
    private val apiService: ApiService by lazy { apiServiceProvider.getInstance() }

    /**
     * Only pollMeterReadingSubmissionStatus uses this, so a repository that never polls never asks
     * the polling provider for an instance.
     */
    private val pollingApiService: PollingApiService by lazy { pollingApiServiceProvider.getInstance() }

    /**
     * Emits true or false from the verified flag decoded out of the customer JWT, with no backend
     * request. If authentication fails, the stream errors rather than emitting false.
     */
    override fun isAvailable(): Single<Boolean> =
        authenticator
            .authenticate()
            .map { tokenManager.isEmailVerified(it.customerJwt) }

    override fun searchMeter(
        accountNumber: String,
        emailCommunications: Boolean,
        registerForDirectDebit: Boolean
    ): Single<MeterSearchResponse> {
        // The single account number is wrapped in a one-element list, and the bpid comes from the
        // authenticated header rather than from the caller.
        return authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getMeterReadingsForAccount(
                sessionToken = gson.toJson(jwtUserHeader),
                request = MeterSearchRequest(
                    listOf(accountNumber),
                    jwtUserHeader.bpid,
                    emailCommunications,
                    registerForDirectDebit
                )
            )
        }
    }

    /**
     * The caller's Account becomes the only entry in the submission list, paired with the bpid
     * from the header.
     */
    override fun submitMeterReading(request: Account): Single<MeterReadingSubmissionResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.postMeterReadings(
                sessionToken = gson.toJson(jwtUserHeader),
                request = MeterReadingSubmissionRequest(
                    listOf(request),
                    jwtUserHeader.bpid
                )
            )
        }

    /**
     * The save counts as successful when the response outcome equals either of two looked-up
     * strings. Any other outcome yields false instead of an error, while transport or
     * authentication failures still arrive as errors.
     */
    override fun savePreferences(request: PreferencesSaveRequest): Single<Boolean> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.savePreferences(
                sessionToken = gson.toJson(jwtUserHeader),
                request = request
            )
                .map { listOf(StringTable.lookupString(502), StringTable.lookupString(503)).contains(it.outcome) }
        }

    /**
     * Same mapping as savePreferences, but it is checked against a different pair of looked-up
     * strings, so the two are not interchangeable.
     */
    override fun saveSmartMeterPreferences(request: SmartMeterPreferencesSaveRequest): Single<Boolean> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.saveSmartMeterPreferences(
                sessionToken = gson.toJson(jwtUserHeader),
                request = request
            )
                .map { listOf(StringTable.lookupString(348), StringTable.lookupString(349)).contains(it.outcome) }
        }

    /**
     * The value returned is the bpid read from the customer JWT.
     */
    override fun getCustomerBpid(): Single<String> =
        authenticator.authenticate().map {
            tokenManager.extractBpid(it.customerJwt)
        }

    /**
     * Like getCustomerBpid, this reads the value from the customer JWT after authenticating; no
     * ApiService request is made.
     */
    override fun getCustomerEmail(): Single<String> =
        authenticator.authenticate().map {
            tokenManager.extractEmail(it.customerJwt)
        }

    /**
     * Pass-through: the caller's customer reference is forwarded unchanged and the response is
     * returned as is.
     */
    override fun getNotificationPreference(customerReference: String): Single<NotificationPreferenceResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getNotificationPreference(
                sessionToken = gson.toJson(jwtUserHeader),
                customerReference = customerReference
            )
        }

    override fun setNotificationPreference(request: NotificationPreferenceRequest): Single<SetNotificationPreferenceResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.setNotificationPreference(
                sessionToken = gson.toJson(jwtUserHeader),
                request = request
            )
        }

    /**
     * All keys go out as one joined string, together with the header's bpid. For example, keys A
     * and B become A, then the looked-up separator, then B; a single key is sent without any
     * separator.
     */
    override fun getAccounts(keys: List<String>): Single<AccountsResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getAccounts(
                sessionToken = gson.toJson(jwtUserHeader),
                bpid = jwtUserHeader.bpid,
                request = keys.joinToString(StringTable.lookupString(498))
            )
        }

    /**
     * The accountNumber argument is sent in the businessPartner slot, and the channels are joined
     * into one string with a looked-up separator, in list order.
     */
    override fun getNextBestAction(accountNumber: String, channels: List<String>): Single<NextBestActionResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getNextBestAction(
                sessionToken = gson.toJson(jwtUserHeader),
                businessPartner = accountNumber,
                channels = channels.joinToString(StringTable.lookupString(472))
            )
        }

    /**
     * Forwards the request to the getBillsPayment endpoint. The response is not checked here, so
     * callers must read the outcome themselves.
     */
    override fun payBill(request: BillsPaymentRequest): Single<BillsPaymentResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getBillsPayment(
                    sessionToken = gson.toJson(jwtUserHeader),
                    request = request
            )
        }

    /**
     * Pass-through with the session token; the getTopUpHistory call below has the same shape.
     */
    override fun getBillsHistory(request: BillsHistoryRequest): Single<BillsHistoryResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getBillsHistory(
                    sessionToken = gson.toJson(jwtUserHeader),
                    request = request
            )
        }

    override fun getTopUpHistory(request: TopUpHistoryRequest): Single<TopUpHistoryResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getTopUpHistory(
                    sessionToken = gson.toJson(jwtUserHeader),
                    request = request
            )
        }

    /**
     * Only the businessPartner field of the request is forwarded; any other fields it carries are
     * not sent.
     */
    override fun getSmartPreference(request: SmartPreferenceRequest): Single<SmartPreferenceResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getSmartPreference(
                sessionToken = gson.toJson(jwtUserHeader),
                businessPartner = request.businessPartner
            )
        }

    /**
     * Pass-through: the request object goes to the endpoint unchanged.
     */
    override fun getAutoTopUpOrLba(request: GetAutoTopUpOrLbaRequest): Single<GetAutoTopUpOrLbaResponse> =
            authenticator.authenticate().flatMap { jwtUserHeader ->
                apiService.getAutoTopUpOrLba(
                        sessionToken = gson.toJson(jwtUserHeader),
                        request = request
                )
            }

    /**
     * This method and setAutoTopUp below make the same setOrTurnOffAutoTopUpOrLba call with the
     * same arguments, so they behave identically.
     */
    override fun setAutoTopUpOrLba(request: SetAutoTopUpOrLbaRequest): Single<SetAutoTopUpOrLbaResponse> =
            authenticator.authenticate().flatMap { jwtUserHeader ->
                apiService.setOrTurnOffAutoTopUpOrLba(
                        sessionToken = gson.toJson(jwtUserHeader),
                        request = request
                )
            }

    override fun setAutoTopUp(request: SetAutoTopUpOrLbaRequest): Single<SetAutoTopUpOrLbaResponse> =
            authenticator.authenticate().flatMap { jwtUserHeader ->
                apiService.setOrTurnOffAutoTopUpOrLba(
                        sessionToken = gson.toJson(jwtUserHeader),
                        request =  request
                )
            }

    /**
     * The nullable request is passed straight to getTariff, so what a null tariffRequest produces
     * depends on ApiService.
     */
    override fun getTariff(
        request: TariffRequest?
    ): Single<TariffResponse> {
        return authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getTariff(
                sessionToken = gson.toJson(jwtUserHeader),
                tariffRequest = request
            )
        }
    }

    /**
     * Pass-through: the split-amount request is forwarded unchanged.
     */
    override fun getDirectDebitSplitAmount(request: DirectDebitSplitAmountRequest): Single<DirectDebitSplitAmountResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getDirectDebitSplitAmount(
                sessionToken = gson.toJson(jwtUserHeader),
                directDebitSplitAmountRequest = request
            )
        }

    /**
     * Needs no caller input: the premise is looked up by the bpid taken from the authenticated
     * header.
     */
    override fun getPremise(): Single<PremiseResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getCustomerPremise(
                sessionToken = gson.toJson(jwtUserHeader),
                bpid = jwtUserHeader.bpid
            )
        }


    /**
     * Reads, updates and creates the adhoc meter balance through three separate endpoints. Read
     * and update take only the account number; create takes a full request.
     */
    override fun readAdhocMeterData(accountNumber: String): Single<ReadAdhocMeterDataModel> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.readAdhocMeterBalance(
                sessionToken = gson.toJson(jwtUserHeader),
                accountNumber = accountNumber
            )
        }

    override fun updateAdhocMeter(accountNumber: String): Single<UpdateAdhocApiResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.updateAdhocMeterBalance(
                sessionToken = gson.toJson(jwtUserHeader),
                accountNumber = accountNumber
            )
        }

    override fun createAdhocBalance(request: CreateAdhocBalanceRequest): Single<CreateAdchocBalanceResponse> =
        authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.createAdhocMeterBalance(
                sessionToken = gson.toJson(jwtUserHeader),
                request = request
            )
        }

    override fun checkEnergyHubEligibility(
        accountNumber: String,
        businessPartner: String
    ): Single<EnergyHubEligibilityResponse> {
        // The request is built once, before authentication, so every subscription to the returned
        // Single sends the same object. Note that accountNumber fills customerID and
        // businessPartner fills premiseNumber.
        val request = EnergyHubEligibilityRequest(
            customerID = accountNumber,
            premiseNumber = businessPartner
        )

        // Authentication starts only when this stream is subscribed; the request object above is
        // already fixed by then.
        return authenticator.authenticate().flatMap { jwtUserHeader ->
            apiService.getEnergyHubEligibility(
                sessionToken = gson.toJson(jwtUserHeader),
                request = request
            )
        }
    }

    // Polls the submission status up to 10 times, 3 seconds apart, stopping once the awaited status arrives
    override fun pollMeterReadingSubmissionStatus(sessionToken: String) =
        authenticator.authenticate()
            .toObservable()
            .flatMap { jwtUserHeader ->
                pollingApiService.getMeterReadingSubmissionStatus(
                    sessionToken = gson.toJson(jwtUserHeader),
                    request = sessionToken
                )
                    .delay(3L, TimeUnit.SECONDS)
                    .repeat(10L)
                    .takeUntil {
                        // Each response is delayed 3 seconds before it is emitted. When a response
                        // completes, repeat subscribes again, for at most 10 requests in total.
                        // takeUntil emits the response whose status matches this string and then
                        // completes, so no further requests are made. The filter below passes only
                        // responses whose status equals a second looked-up string, so a subscriber
                        // may see nothing before completion. An error from any request ends
                        // polling, because repeat does not resubscribe after an error.
                        it.status == StringTable.lookupString(475)
                    }
                    .filter { it.status == StringTable.lookupString(400) }
            }

}
