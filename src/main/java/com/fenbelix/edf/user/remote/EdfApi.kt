/*
 * Declares the RxJava contract for the app's remote account, meter, tariff, premise, bills,
 * preference, notification, top-up, direct debit, adhoc meter and energy hub calls. Every member
 * returns a Single that emits one response or an error, except pollMeterReadingSubmissionStatus,
 * which returns an Observable. None of the members takes a token or header parameter, so callers
 * never pass credentials through this interface.
 */
package com.fenbelix.edf.user.remote

import com.fenbelix.edf.data.enegergyHubEligibility.response.EnergyHubEligibilityResponse
import com.fenbelix.edf.data.payg.CreateAdchocBalanceResponse
import com.fenbelix.edf.data.payg.ReadAdhocMeterDataModel
import com.fenbelix.edf.data.payg.UpdateAdhocApiResponse
import com.fenbelix.edf.data.remote.model.request.bills.BillsHistoryRequest
import com.fenbelix.edf.data.remote.model.request.bills.BillsPaymentRequest
import com.fenbelix.edf.data.remote.model.request.direct_debit.DirectDebitSplitAmountRequest
import com.fenbelix.edf.data.remote.model.request.meter.Account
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
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.data.remote.model.response.notifications.NotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.notifications.SetNotificationPreferenceResponse
import com.fenbelix.edf.data.remote.model.response.premise.PremiseResponse
import com.fenbelix.edf.data.remote.model.response.tariff.TariffResponse
import com.fenbelix.edf.data.remote.model.response.topup.GetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.SetAutoTopUpOrLbaResponse
import com.fenbelix.edf.data.remote.model.response.topup.TopUpHistoryResponse
import io.reactivex.Single

interface EdfApi {
    /**
     * isElectric and isSaving are independent flags, so all four combinations can be passed in one
     * search.
     */
    fun searchMeter(meterNumber: String, isElectric: Boolean, isSaving: Boolean): Single<MeterSearchResponse>
    /**
     * Availability arrives as an emitted Boolean, so a caller has to check the value as well as
     * handle onError.
     */
    fun isAvailable(): Single<Boolean>
    /**
     * The request is nullable, so a caller may ask for a tariff without building a TariffRequest;
     * the interface leaves how null is treated to the implementation.
     */
    fun getTariff(tariffRequest: TariffRequest?): Single<TariffResponse>
    fun submitMeterReading(meterReadingRequest: Account): Single<MeterReadingSubmissionResponse>
    /**
     * As an Observable this may emit several status responses for one submission id, so a
     * subscriber should dispose once it has the status it needs.
     */
    fun pollMeterReadingSubmissionStatus(meterReadingSubmissionId: String): io.reactivex.Observable<MeterReadingSubmissionStatusResponse>
    fun getPremise(): Single<PremiseResponse>
    /**
     * getCustomerEmail and getCustomerBpid take no arguments; the bpid string they emit matches
     * the type that getNotificationPreference takes.
     */
    fun getCustomerEmail(): Single<String>
    fun getCustomerBpid(): Single<String>
    fun getBillsHistory(billsHistoryRequest: BillsHistoryRequest): Single<BillsHistoryResponse>
    fun payBill(billsPaymentRequest: BillsPaymentRequest): Single<BillsPaymentResponse>
    /**
     * Both save calls emit only a Boolean and no response body, so a caller learns whether the
     * save succeeded but gets no server detail.
     */
    fun saveSmartMeterPreferences(smartMeterCsvRequest: SmartMeterPreferencesSaveRequest): Single<Boolean>
    fun savePreferences(preferencesSaveRequest: PreferencesSaveRequest): Single<Boolean>
    fun getSmartPreference(smartPreferenceRequest: SmartPreferenceRequest): Single<SmartPreferenceResponse>
    /**
     * Takes a list of account references; getNextBestAction takes the same kind of list plus a
     * single reference number.
     */
    fun getAccounts(accountReferenceList: List<String>): Single<AccountsResponse>
    fun getNextBestAction(referenceNumber: String, accountReferenceList: List<String>): Single<NextBestActionResponse>
    fun setNotificationPreference(notificationPreferenceRequest: NotificationPreferenceRequest): Single<SetNotificationPreferenceResponse>
    fun getNotificationPreference(bpid: String): Single<NotificationPreferenceResponse>
    fun getAutoTopUpOrLba(getAutoTopUpOrLbaRequest: GetAutoTopUpOrLbaRequest): Single<GetAutoTopUpOrLbaResponse>
    /**
     * setAutoTopUpOrLba and setAutoTopUp share one request type and one response type, so the same
     * SetAutoTopUpOrLbaRequest can be sent to either call.
     */
    fun setAutoTopUpOrLba(setAutoTopUpOrLbaRequest: SetAutoTopUpOrLbaRequest): Single<SetAutoTopUpOrLbaResponse>
    fun setAutoTopUp(setAutoTopUpOrLbaRequest: SetAutoTopUpOrLbaRequest): Single<SetAutoTopUpOrLbaResponse>

    fun getDirectDebitSplitAmount(directDebitSplitAmountRequest: DirectDebitSplitAmountRequest): Single<DirectDebitSplitAmountResponse>

    fun getTopUpHistory(topUpHistoryRequest: TopUpHistoryRequest): Single<TopUpHistoryResponse>

    /**
     * createAdhocBalance takes a request body, while readAdhocMeterData and updateAdhocMeter take
     * only a reference number string.
     */
    fun createAdhocBalance(body: CreateAdhocBalanceRequest): Single<CreateAdchocBalanceResponse>
    fun readAdhocMeterData(referenceNumber: String): Single<ReadAdhocMeterDataModel>
    fun updateAdhocMeter(referenceNumber: String): Single<UpdateAdhocApiResponse>
    /**
     * Postcode and serial number are both plain strings, so swapping them at a call site still
     * compiles.
     */
    fun checkEnergyHubEligibility(postcode: String, serialNumber: String): Single<EnergyHubEligibilityResponse>
}
