/*
 * Implements DashboardRepository by combining EdfApi network calls with a DashboardStore cache and
 * a PremiseRepository. Several reads check the store first, fall back to the network, and write
 * the mapped result back through doOnSuccess. Next best action and account lookups are tracked in
 * a RequestRegistry under an id built from their arguments. A concurrent account lookup with the
 * same id joins the in-flight response instead of issuing another request.
 */
package com.fenbelix.edf.readings

import com.fenbelix.edf.bills.mapping.BillsResponseMapper
import com.fenbelix.edf.data.remote.model.request.bills.BillsPaymentRequest
import com.fenbelix.edf.data.remote.model.request.meter.SmartPreferenceRequest
import com.fenbelix.edf.data.remote.model.response.account.NextBestActionResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponse
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponseMapper
import com.fenbelix.edf.data.remote.model.response.meter.polling.MeterReadingSubmissionStatusResponse
import com.fenbelix.edf.data.remote.model.response.user.NextBestActionResponseMapper
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel.SmartPreferencePresentationModel
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore
import com.fenbelix.edf.cardpayment2.billspayment.presentation.BillsPaymentPresentationModel
import com.fenbelix.edf.network.OnErrorConsumer
import com.fenbelix.edf.network.OnNextConsumer
import com.fenbelix.edf.network.RegisterSubjectConsumer
import com.fenbelix.edf.network.RemoveRequestAction
import com.fenbelix.edf.network.RequestRegistry
import com.fenbelix.edf.readings.mapper.AccountRequestMapper
import com.fenbelix.edf.readings.mapper.SmartPreferenceMapper
import com.fenbelix.edf.user.remote.EdfApi
import com.fenbelix.edf.view.dashboard.home.HomeAction
import com.fenbelix.edf.view.dashboard.home.MeterReadType
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import io.reactivex.Single

class DashboardRepositoryImpl(
        private var userDataResource: EdfApi,
        private var userDataLocalResource: DashboardStore,
        private var premiseRepository: PremiseRepository,
        private val fuelUiModelToMeterMapper: AccountRequestMapper,
        private val meterSearchResponseMapper: MeterSearchResponseMapper,
        private val nextBestActionResponseMapper: NextBestActionResponseMapper,
        private val concurrentRequestManager: RequestRegistry,
        private val billsPaymentResponseMapper: BillsResponseMapper,
        private val smartPreferenceResponseMapper: SmartPreferenceMapper
) : DashboardRepository {

    override fun clearUserData() {
        clearLocalData()
        userDataLocalResource.setNextBestAction(NextBestActionUiModel(HomeAction.BLANK, MeterReadType.UNKNOWN,""))
        userDataLocalResource.clearAccountsStatus()
        userDataLocalResource.clearBillsHistory()
        userDataLocalResource.clearBillsPayment()
        premiseRepository.clearAccounts()
    }

    /**
     * Returns the cached value when the store has one; otherwise it fetches, maps and caches. It
     * registers the request id but never checks isRegistered, so a second caller during an
     * in-flight fetch makes its own network call.
     */
    override fun getNextBestAction(clientId: String, accountNumbers: List<String>): Single<NextBestActionUiModel> {
        return if (userDataLocalResource.hasNextBestAction()) {
            userDataLocalResource.getNextBestAction()
        } else {
            // This runs when the method is called, so an empty accountNumbers list throws
            // NoSuchElementException immediately. Only the first account number goes into the id.
            val requestId = concurrentRequestManager.createRequestId("NEXT_BEST_ACTION_GET_REQUEST", clientId, accountNumbers.first())
            // The registry hooks sit before map, so the registry sees the raw
            // NextBestActionResponse. doFinally removes the id after success, error or disposal.
            userDataResource
                    .getNextBestAction(clientId, accountNumbers)
                    .doOnSubscribe(RegisterSubjectConsumer<NextBestActionResponse>(concurrentRequestManager, requestId))
                    .doOnSuccess(OnNextConsumer(concurrentRequestManager, requestId))
                    .doOnError(OnErrorConsumer<NextBestActionResponse>(concurrentRequestManager, requestId))
                    .doFinally(RemoveRequestAction(concurrentRequestManager, requestId))
                    .map(nextBestActionResponseMapper::map)
                    .doOnSuccess { nbaResponse ->
                        userDataLocalResource.setNextBestAction(nbaResponse)
                    }
        }
    }

    /**
     * No network call is made here; the result is whatever submitMeterReading last stored.
     */
    override fun getMeterReadingSubmissionStatus(): Single<MeterReadingSubmissionStatusResponse> = userDataLocalResource.getMeterReadingStatus()

    override fun getSmartPreference(businessPartner: String): Single<SmartPreferencePresentationModel> =
            userDataResource.getSmartPreference(SmartPreferenceRequest(businessPartner))
                    .map(smartPreferenceResponseMapper::map)

    override fun clearAccountCache() {
        userDataLocalResource.clearAccountsStatus()
    }

    /**
     * Uses the first cache slot, or fetches without payment info and with forceRefresh true and
     * stores the result there. Only the cached path resets contracts via copyContracts. Neither
     * path goes through checkAccountOutcome.
     */
    override fun getCachedAccount(): Single<AccountUiModel> {
        return if (userDataLocalResource.hasAccount()) {
            userDataLocalResource
                    .getAccount()
                    .map(::copyContracts)
        } else {
            fetchAccount(includePaymentInfo = false, forceRefresh = true) { model ->
                userDataLocalResource.setAccount(model)
            }
        }
    }

    /**
     * Both trailing booleans of the request are fixed to true, and the date strings are passed
     * through unparsed.
     */
    override fun getBillsPayment(customerId: String, accountId: String, premiseNumber: String, fromDate: String, toDate: String): Single<BillsPaymentPresentationModel> {
        return userDataResource.payBill(BillsPaymentRequest(
                customerId,
                accountId,
                premiseNumber,
                fromDate,
                toDate,
                true,
                true
        ))
                .map(billsPaymentResponseMapper::map)
                .doOnSuccess { response ->
                    userDataLocalResource.setBillsPayment(response)
                }
    }

    /**
     * Uses the second cache slot and fetches with payment info and without forceRefresh. Both
     * paths go through checkAccountOutcome, which runs after setSecondAccount inside fetchAccount,
     * so the stored model is the one mapped before the check.
     */
    override fun getAccount(): Single<AccountUiModel> {
        return if (userDataLocalResource.hasSecondAccount()) {
            userDataLocalResource
                    .getSecondAccount()
                    .map(::copyContracts)
                    .map(::checkAccountOutcome)
        } else {
            fetchAccount(includePaymentInfo = true, forceRefresh = false) { model ->
                userDataLocalResource.setSecondAccount(model)
            }.map(::checkAccountOutcome)
        }
    }

    /**
     * Submits, then polls status for the returned transactionId. lastOrError waits for polling to
     * complete and takes its final value, failing with NoSuchElementException if nothing was
     * emitted. The mapping on the next line runs at call time, not on subscription.
     */
    override fun submitMeterReading(fuelUiModel: FuelUiModel): Single<MeterReadingSubmissionStatusResponse> {
        val accountNumberRequest = fuelUiModelToMeterMapper.map(fuelUiModel)
        return userDataResource
                .submitMeterReading(accountNumberRequest)
                .flatMap { submissionResponse ->
                    userDataResource
                            .pollMeterReadingSubmissionStatus(submissionResponse.transactionId)
                            .lastOrError()
                }
                .map { response ->
                    userDataLocalResource.setMeterReadingStatus(response)
                    response
                }
    }

    override fun clearLocalData() {
        userDataLocalResource.clearAccounts()
    }

    /**
     * Resolves an account id from the selected premise and account, then either joins an in-flight
     * request with the same id or starts searchMeter. The callback runs only on the new-request
     * path. Because the flags are part of the id, a joining caller's cache slot is the same one
     * the originating call writes.
     */
    private fun fetchAccount(includePaymentInfo: Boolean, forceRefresh: Boolean, callback: (AccountUiModel) -> Unit) =
        premiseRepository
                .getPremises()
                .flatMap { premiseResult ->
                    val accountNumber = premiseResult.premises[premiseResult.selectedPremiseIndex ?: 0]
                            .let { premiseUiModel ->
                                premiseUiModel.accounts[premiseUiModel.selectedPremiseAccountIndex ?: 0]
                            }
                            .first()
                            .accountId

                    // Example: for account A1, getAccount builds its id from
                    // ("ACCOUNT_GET_REQUEST", "A1", "true", "false") while getCachedAccount uses
                    // ("ACCOUNT_GET_REQUEST", "A1", "false", "true"). The two therefore never
                    // share a request.
                    val requestId = concurrentRequestManager.createRequestId("ACCOUNT_GET_REQUEST", accountNumber, includePaymentInfo.toString(), forceRefresh.toString())
                    if (concurrentRequestManager.isRegistered(requestId))
                        // Maps whatever the registered subject emits and completes with the first
                        // value. It fails if the subject errors, or with NoSuchElementException if
                        // it completes empty.
                        concurrentRequestManager.getSubject<MeterSearchResponse>(requestId)
                                .map(meterSearchResponseMapper::map)
                                .distinctUntilChanged()
                                .firstOrError()
                    else
                        userDataResource
                                .searchMeter(accountNumber, includePaymentInfo, forceRefresh)
                                .doOnSubscribe(RegisterSubjectConsumer<MeterSearchResponse>(concurrentRequestManager, requestId))
                                .doOnSuccess(OnNextConsumer(concurrentRequestManager, requestId))
                                .doOnError(OnErrorConsumer<MeterSearchResponse>(concurrentRequestManager, requestId))
                                .doFinally(RemoveRequestAction(concurrentRequestManager, requestId))
                                .map(meterSearchResponseMapper::map)
                                .doOnSuccess {
                                    callback(it)
                                }
                }

    /**
     * Each contract's currentRateIndex is reset to 0 in a copy; a null contracts list stays null.
     */
    private fun copyContracts(accountUiModel: AccountUiModel) =
            accountUiModel.copy(contracts = accountUiModel.contracts?.map { it.copy(currentRateIndex = 0) })

    /**
     * The check is a case-sensitive substring match, so "error" or "server_error" fails but
     * "Error" passes. Throwing inside map surfaces as the Single's error.
     */
    private fun checkAccountOutcome(it: AccountUiModel) =
            if (it.outcome.contains("error")) throw IllegalStateException("Error retrieving meter details")
            else it
}
