/*
 * Loads prepaid meter balances for a premise and pushes them to the screen as BalanceViewValues.
 * The flow starts with account statuses, then the cached balance readings. Based on pending top-up
 * data and whether the cache already holds a reading from today, it either shows the cache or
 * starts a new meter-read workflow. That workflow is capped by a per-fuel daily request limit, and
 * the code polls for its result every 3 seconds until values arrive or the request time returned
 * by addLeeway has passed. Every path ends in emitBalance, which publishes on the subject bound
 * when statuses arrive and clears saved top-up data. One BalanceDataModel collects values across
 * all of these steps, and analytics events go out through jarvis along the way.
 */
package com.fenbelix.edf.premise.accounts

import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import com.fenbelix.edf.adhoc.model.AdhocBalanceListData
import com.fenbelix.edf.adhoc.model.AdhocRequestStatus
import com.fenbelix.edf.adhoc.model.AdhocUpdateResult
import com.fenbelix.edf.adhoc.model.BalanceDataModel
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.TopupElecData
import com.fenbelix.edf.adhoc.model.TopupGasDataWithTimeOfApi
import com.fenbelix.edf.analytics.event.ApiErrorKind
import com.fenbelix.edf.analytics.event.BalanceRequestErrorEvent
import com.fenbelix.edf.analytics.event.BalanceRequestSentEvent
import com.fenbelix.edf.analytics.event.CacheState
import com.fenbelix.edf.analytics.event.PaygBalanceRequestEvent
import com.fenbelix.edf.analytics.event.TopUpFrequency
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.datetime.TimeCalculator
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.payg.CreateAmbWorkflow
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.payg.PaygHubFetcher
import com.fenbelix.edf.payg.UpdateResultFetcher
import com.fenbelix.edf.rating2.TimeProvider
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * All collaborators are injected. The presenter keeps state between calls, so one instance serves
 * one screen; each loadAdhocBalance call rebinds the output subject and resets startTime.
 */
class AdhocMeterBalancePresenter @Inject constructor(private val readAdhocMeterBalanceUseCase: PaygHubFetcher,
                                 private val createAdhocMeterBalanceUseCase: CreateAmbWorkflow,
                                 private val updateAdhocMeterBalanceUseCase: UpdateResultFetcher,
                                 private val getAccountStatusUseCase : AccountStatusRepository,
                                 private val filterSmets2AccountsUseCase: FilterSmets2Accounts,
                                 private val adhocDateProvider: TimeCalculator,
                                 private val dateTimeEvaluator: DateFormatter,
                                 private val jarvis: AppLogger,
                                 private val topupRepositoryType: TopupRepositoryType,
                                 private val currentTimeProvider: TimeProvider) {

    /**
     * Holds the subscriptions for account status loading, workflow creation, polling and retry
     * timers, so dispose() can stop them together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Bound in AccountStatusConsumer.accept before any emission can happen. If emitBalance were
     * reached earlier, reading this lateinit property would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var setAdapterViewWithValue: PublishSubject<BalanceViewValues>

    /**
     * Set at the start of each load from currentTimeProvider. applyGasTopUp and
     * clearSavedTopupData compare it with the gas top-up timeSpan to decide whether the gas top-up
     * is acted on and then cleared.
     */
    private var startTime: Long = 0

    /**
     * Picks the reading with the largest requestDateTime among those not requested today and
     * returns its electricity balance. It returns "" when there is no such reading or the balance
     * is null. Example: readings at times 1000 and 2000, both before today, give the balance of
     * the 2000 reading. Because the test is strictly greater, the first of two equal times wins,
     * and times of 0 or below are never picked.
     */
    private fun getLatestElecBalance(readings: List<AdhocBalanceListData>): String {
        var latest: Long = 0
        var mostRecent = ""
        for (reading in readings) {
                // isTodaySeconds is given requestDateTime directly, so these timestamps are
                // treated as seconds.
                if (!dateTimeEvaluator.isTodaySeconds(reading.requestDateTime)) {
                    if (reading.requestDateTime > latest) {
                        latest = reading.requestDateTime
                        mostRecent = reading.elecMeterBalance.orEmpty()
                    }
                }
        }
        return mostRecent
    }

    /**
     * Uses the same selection rule as getLatestElecBalance, so the stored time belongs to the same
     * reading as the stored balance.
     */
    private fun getLatestElecTime(readings: List<AdhocBalanceListData>): String {
        var latest: Long = 0
        var mostRecent = ""
        for (reading in readings) {
            if (!dateTimeEvaluator.isTodaySeconds(reading.requestDateTime)) {
                if (reading.requestDateTime > latest) {
                    latest = reading.requestDateTime
                    mostRecent = reading.elecWfResponseTime.orEmpty()
                }
            }
        }
        return mostRecent
    }

    /**
     * Maps the accounts kept by filterSmets2AccountsUseCase to a fuel label for analytics. The
     * label is "dual" when both fuels are present, "electricity" or "gas" for one fuel, and a
     * single space when neither is.
     */
    private fun resolveFuelType(accountStatus: List<AccountStatusUiModel>): String {
        // blockingGet waits on the calling thread. Each analytics publisher calls this method
        // again, so the filter runs once per event batch or more.
        val paygAccounts = filterSmets2AccountsUseCase.filter(accountStatus).blockingGet()
        val hasElec = hasFuelType(paygAccounts, FuelType.ELECTRICITY)
        val hasGas = hasFuelType(paygAccounts, FuelType.GAS)
        return when {
            hasElec && hasGas -> "dual"
            hasElec -> "electricity"
            hasGas -> "gas"
            else -> " "
        }
    }

    /**
     * Gas counterpart of getLatestElecBalance, with the same selection rule that excludes today's
     * readings.
     */
    private fun getLatestGasBalance(readings: List<AdhocBalanceListData>): String {
        var latest: Long = 0
        var mostRecent = ""
        for (reading in readings) {
            if (!dateTimeEvaluator.isTodaySeconds(reading.requestDateTime)) {
                if (reading.requestDateTime > latest) {
                    latest = reading.requestDateTime
                    mostRecent = reading.gasMeterBalance.orEmpty()
                }
            }
        }
        return mostRecent
    }

    /**
     * Gas counterpart of getLatestElecTime. It picks the same reading as getLatestGasBalance.
     */
    private fun getLatestGasTime(readings: List<AdhocBalanceListData>): String {
        var latest: Long = 0
        var mostRecent = ""
        for (reading in readings) {
            if (!dateTimeEvaluator.isTodaySeconds(reading.requestDateTime)) {
                if (reading.requestDateTime > latest) {
                    latest = reading.requestDateTime
                    mostRecent = reading.gasWfResponseTime.orEmpty()
                }
            }
        }
        return mostRecent
    }

    private fun isElecLimitReached(adhocBalanceList: List<AdhocBalanceListData>): Boolean {
        return isLimitReached(adhocBalanceList, true)
    }

    /**
     * Counts the entries that carry a request status for the chosen fuel and were requested today.
     * It reports the limit once there are 3 or more. Example: 4 entries, of which 3 have an
     * electricity status but only 2 are from today, give false; a third such entry from today
     * gives true.
     */
    private fun isLimitReached(adhocBalanceList: List<AdhocBalanceListData>, isElec : Boolean) : Boolean {
        var isLimitReached = false
        // An empty history never reaches the limit, so a load with no cache always goes on to
        // create a workflow.
        if(adhocBalanceList.isEmpty()){
            isLimitReached  = false
        }
        else{
            val response = mutableListOf<AdhocBalanceListData>()
            for (adhocBalance in adhocBalanceList) {
                if (isElec) {
                    if (adhocBalance.elecWfRequestStatus != null) {
                        response.add(adhocBalance)
                    }
                } else {
                    if (adhocBalance.gasWfRequestStatus != null) {
                        response.add(adhocBalance)
                    }
                }
            }
            if(response.isNotEmpty()){
                val filteredResponse = mutableListOf<AdhocBalanceListData>()
                // The loop variable shadows the list named response; inside the loop the name
                // refers to one element.
                for(response in response){
                    if(dateTimeEvaluator.isTodaySeconds(response.requestDateTime)){
                        filteredResponse.add(response)
                    }
                }
                // Requests from earlier days never count, so the limit resets as soon as
                // isTodaySeconds turns false for them.
                if (filteredResponse.size >= 3) {
                    isLimitReached = true
                }
            }
        }
        return isLimitReached
    }


    /**
     * Same count as isElecLimitReached, applied to gasWfRequestStatus.
     */
    private fun isGasLimitReached(adhocBalanceList: List<AdhocBalanceListData>): Boolean {
        return isLimitReached(adhocBalanceList, false)
    }

    /**
     * True only when each fuel has separately reached 3 requests today. One fuel at the limit does
     * not block the other.
     */
    private fun isDualLimitReached(adhocBalanceList: List<AdhocBalanceListData>): Boolean {
        return isElecLimitReached(adhocBalanceList) && isGasLimitReached(adhocBalanceList)
    }

    /**
     * Entry point. It snapshots the current electricity and gas top-up data before subscribing, so
     * the consumer works with the values as they were at call time. If account statuses fail to
     * load, the error is only logged: nothing is published and the subject is not bound.
     */
    fun loadAdhocBalance(
        providedPublisher: PublishSubject<BalanceViewValues>,
        fuelTypeForPayment: PaygFuelType,
        balanceDataModel: BalanceDataModel
    ) {
        startTime = currentTimeProvider.now()
        // The gas top-up type carries a timeSpan. The electricity type has no such field here, so
        // only gas top-ups are gated by time.
        val gasTopUpData: TopupGasDataWithTimeOfApi? = topupRepositoryType.getGasTopUpData()
        val elecTopUpData: TopupElecData? = topupRepositoryType.getElecTopUpData()

        getAccountStatusUseCase.getAccountStatuses()
            .subscribe(
                AccountStatusConsumer(
                    providedPublisher,
                    balanceDataModel,
                    elecTopUpData,
                    gasTopUpData,
                    fuelTypeForPayment
                ),
                Consumer { error -> jarvis.logError("Failed to retrieve account status", error) })
            .addTo(disposables)
    }

    /**
     * Stops the loads, polls and retries still running, and any started later, once the screen's
     * view model is cleared.
     */
    fun dispose() {
        disposables.dispose()
    }

    /**
     * Decides whether to poll again. The timeMillis given here is the request time in seconds
     * (BalanceDataConsumer passes currentTimeInSeconds), and the comparison is made in seconds.
     * Example: if addLeeway returns 1,000,060 and now is 1,000,030 s, another poll runs after 3
     * seconds; at 1,000,061 s the timeout branch runs instead.
     */
    private fun scheduleRetry(
        accountStatus: List<AccountStatusUiModel>,
        timeMillis: Long,
        transactionId: String,
        cachedItems: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel
    ) {
        val expiry = adhocDateProvider.addLeeway(timeMillis)
        // Reads the system clock directly, not currentTimeProvider or adhocDateProvider.
        val now = System.currentTimeMillis()
        if (expiry > TimeUnit.MILLISECONDS.toSeconds(now)) {
            // The timer fires off the main thread; observeOn brings the next poll back to the main
            // thread before readAdhocBalance subscribes again.
            Flowable.timer(3000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    readAdhocBalance(accountStatus, timeMillis, transactionId, cachedItems, balanceDataModel)
                }
                .addTo(disposables)
        } else {
            // On expiry the code records a TIMEOUT event and sets the error flag, so the emitted
            // values carry it. It then falls back to the merged cache.
            sendApiFailedEvents(
                accountStatus,
                ApiErrorKind.TIMEOUT
            )
            balanceDataModel.errorTimeOut = true
            mergeLatestAdhocReadings(cachedItems, balanceDataModel)
        }
    }

    /**
     * Stores in the repository the newest balance and update time for each fuel, taken from
     * readings before today. An empty cache stores "" for all four values. clearSavedTopupData
     * wipes them again after the next emission.
     */
    private fun savePreviousBalance(cachedReadings: List<AdhocBalanceListData>) {

        val previousGasReading = if (cachedReadings.isNotEmpty()) getLatestGasBalance(cachedReadings) else ""
        val previousElecReading = if (cachedReadings.isNotEmpty()) getLatestElecBalance(cachedReadings) else ""
        val previousElecTime = if (cachedReadings.isNotEmpty()) getLatestElecTime(cachedReadings) else ""
        val previousGasTime = if (cachedReadings.isNotEmpty()) getLatestGasTime(cachedReadings) else ""

        topupRepositoryType.previousUpdatedTimeElec = previousElecTime
        topupRepositoryType.previousUpdatedTimeGas = previousGasTime
        topupRepositoryType.previousBalanceGas = previousGasReading
        topupRepositoryType.previousBalanceElec = previousElecReading
    }

    /**
     * Kept separate from publishMeterStatus, which does the per-fuel split.
     */
    private fun sendApiFailedEvents(accountStatus: List<AccountStatusUiModel>, apiErrorKind : ApiErrorKind){
        publishMeterStatus(accountStatus,apiErrorKind)
    }

    /**
     * Sends one BalanceRequestErrorEvent for a single fuel, or one per fuel when the accounts are
     * dual. Example: dual with LIMIT_REACHED produces two events, one labelled "electricity" and
     * one "gas".
     */
    private fun publishMeterStatus(accountStatus: List<AccountStatusUiModel>,status: ApiErrorKind){
        val fuelType = resolveFuelType(accountStatus)
        // The single-fuel branch calls resolveFuelType a second time, which runs the blocking
        // filter again.
        if(fuelType!="dual" ){
            jarvis.logAnalyticsEvent(BalanceRequestErrorEvent(resolveFuelType(accountStatus), status.value))
        }
        else{
            jarvis.logAnalyticsEvent(BalanceRequestErrorEvent("electricity", status.value))
            jarvis.logAnalyticsEvent(BalanceRequestErrorEvent("gas",status.value))
        }
    }

    /**
     * Same split as publishMeterStatus, but it sends BalanceRequestSentEvent with a TopUpFrequency
     * value.
     */
    private fun publishTopUpStatus(accountStatus: List<AccountStatusUiModel>,frequency: TopUpFrequency){
        val fuelType = resolveFuelType(accountStatus)
        if(fuelType!="dual" ){
            jarvis.logAnalyticsEvent(BalanceRequestSentEvent(resolveFuelType(accountStatus), frequency.value))
        }
        else{
            jarvis.logAnalyticsEvent(BalanceRequestSentEvent("electricity", frequency.value))
            jarvis.logAnalyticsEvent(BalanceRequestSentEvent("gas", frequency.value))
        }
    }

    /**
     * Same split again, for PaygBalanceRequestEvent with a CacheState value.
     */
    private fun publishCachedStatus(accountStatus: List<AccountStatusUiModel>,frequency: CacheState){
        val fuelType = resolveFuelType(accountStatus)
        if(fuelType!="dual" ){
            jarvis.logAnalyticsEvent(PaygBalanceRequestEvent(resolveFuelType(accountStatus), frequency.value))
        }
        else{
            jarvis.logAnalyticsEvent(PaygBalanceRequestEvent("electricity", frequency.value))
            jarvis.logAnalyticsEvent(PaygBalanceRequestEvent("gas", frequency.value))
        }
    }

    /**
     * Returns the first entry where every fuel that has a status is RESPONSE_SUCCESSFUL, or null
     * when none qualifies. Entries with no status for either fuel are skipped. An entry where one
     * fuel succeeded and the other did not is skipped too. Example: for [elec FAILED with gas
     * SUCCESSFUL, elec SUCCESSFUL alone], the second entry is returned.
     */
    private fun getData(adhocBalanceList: List<AdhocBalanceListData>) : AdhocBalanceListData? {
        for(adhocBalance in adhocBalanceList){
            // Both fuels were requested, so both must have succeeded.
            if(adhocBalance.elecWfRequestStatus !=null && adhocBalance.gasWfRequestStatus!=null){
                if(adhocBalance.elecWfRequestStatus == AdhocRequestStatus.RESPONSE_SUCCESSFUL && adhocBalance.gasWfRequestStatus == AdhocRequestStatus.RESPONSE_SUCCESSFUL){
                    return adhocBalance
                }
            }
            // Only electricity was requested in this entry.
            if(adhocBalance.elecWfRequestStatus !=null && adhocBalance.gasWfRequestStatus==null){
                if(adhocBalance.elecWfRequestStatus == AdhocRequestStatus.RESPONSE_SUCCESSFUL){
                    return adhocBalance
                }
            }
            // Only gas was requested in this entry.
            if(adhocBalance.elecWfRequestStatus == null && adhocBalance.gasWfRequestStatus!=null){
                if(adhocBalance.gasWfRequestStatus == AdhocRequestStatus.RESPONSE_SUCCESSFUL){
                    return adhocBalance
                }
            }
        }
        return null
    }

    private fun mergeLatestAdhocReadings(
        cachedBalances: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel
    ) {
        //Consolidate the data
        // Only bring back required data in the set.
        // When both elec and Gas don't have values simply bring back whatever the data was.

        for (item in cachedBalances) {
            // Checking only the elec right here.
            if (item.elecMeterBalance !=null) {
                // Values already in the model take priority, for example those set by
                // processAdhocResponse. Among cached entries, the first one with a balance for
                // this fuel supplies the balance, emergency credit and response time.
                if( balanceDataModel.elecMeterBalance ==null){
                    balanceDataModel.elecMeterBalance = item.elecMeterBalance
                    balanceDataModel.elecEmergencyCreditBalance = item.elecEmergencyCreditBalance
                    balanceDataModel.elecWfResponseTime = item.elecWfResponseTime
                }
                // The status is overwritten by every entry that has a balance, so it ends as the
                // status of the last such entry. Example: entries with elec 5.00/S1 then 7.00/S2
                // leave the balance at 5.00 and the status at S2.
                balanceDataModel.elecWfRequestStatus = item.elecWfRequestStatus
            }

            // Check the Gas values.
            if (item.gasMeterBalance !=null) {
                if(balanceDataModel.gasMeterBalance ==null){
                    balanceDataModel.gasMeterBalance = item.gasMeterBalance
                    balanceDataModel.gasEmergencyCreditBalance = item.gasEmergencyCreditBalance
                    balanceDataModel.gasWfResponseTime = item.gasWfResponseTime
                }
                balanceDataModel.gasWfRequestStatus = item.gasWfRequestStatus

            }

        }

        // Emits whatever the model holds after the merge. A fuel with no cached balance stays
        // null, or keeps the value set earlier.
        emitBalance(balanceDataModel.elecMeterBalance,
            balanceDataModel.gasMeterBalance,
            balanceDataModel.elecEmergencyCreditBalance,
            balanceDataModel.gasEmergencyCreditBalance,
            balanceDataModel.elecWfResponseTime,
            balanceDataModel.gasWfResponseTime,
            balanceDataModel)
    }

    /**
     * Publishes one BalanceViewValues. Parameters left out default to null and show as absent
     * values.
     */
    private fun emitBalance(
        elecMeterBalance: String? = null,
        gasMeterBalance: String? = null,
        elecEmergencyCreditBalance: String? = null,
        gasEmergencyCreditBalance: String? = null,
        elecWfResponseTime: String? = null,
        gasWfResponseTime: String? = null,
        balanceDataModel: BalanceDataModel

    ) {

        // Set by a polling timeout or by a SocketTimeoutException in handleReadError. Nothing in
        // this class sets it back to false.
        val hasAdhocError = balanceDataModel.errorTimeOut

        // A null response time becomes "" rather than being formatted.
        val updateElecTime =
            if (elecWfResponseTime != null) dateTimeEvaluator.formatUpdatedTime(elecWfResponseTime) else ""
        val updateGasTime =
            if (gasWfResponseTime != null ) dateTimeEvaluator.formatUpdatedTime(gasWfResponseTime) else ""


        // Goes to the subject bound by the latest AccountStatusConsumer.accept, so earlier loads'
        // subjects receive nothing further.
        setAdapterViewWithValue.onNext(
            BalanceViewValues(
                elecMeterBalance,
                gasMeterBalance,
                elecEmergencyCreditBalance,
                gasEmergencyCreditBalance,
                updateElecTime, updateGasTime, hasAdhocError
            )
        )
        // Runs after every emission, so saved top-up data and previous balances are used by at
        // most one emission.
        clearSavedTopupData()
    }

    /**
     * Used when workflow creation fails. With a cache, it shows the single entry chosen by
     * getData; when getData finds none, every value is null and only the error flag remains. With
     * no cache, it sends empty values.
     */
    private fun emitLatestAdhocReadings(cachedReadings: List<AdhocBalanceListData>, balanceDataModel: BalanceDataModel, accountStatus: List<AccountStatusUiModel>) {
        if(cachedReadings.isNotEmpty())
        {
            // Only the non-empty branch reports a CACHED state.
            publishCachedStatus(accountStatus,CacheState.CACHED)
            val adhocBalanceData = getData(cachedReadings)
            emitBalance(
                adhocBalanceData?.elecMeterBalance,
                adhocBalanceData?.gasMeterBalance,
                adhocBalanceData?.elecEmergencyCreditBalance,
                adhocBalanceData?.gasEmergencyCreditBalance,
                adhocBalanceData?.elecWfResponseTime,
                adhocBalanceData?.gasWfResponseTime,
                balanceDataModel
            )
        }
        else{
            emitBalance(balanceDataModel = balanceDataModel)
        }
    }

    /**
     * Looks only at each account's first contract. An account with no contracts makes first()
     * throw NoSuchElementException.
     */
    private fun hasFuelType(accounts: List<AccountStatusUiModel>, fuelType: FuelType): Boolean =
        accounts.any { it.contracts.first().fuelType == fuelType }

    /**
     * Only reports the error and may set the timeout flag. It emits nothing, so every caller emits
     * afterwards.
     */
    private fun handleReadError(error: Throwable, accountStatus: List<AccountStatusUiModel>, balanceDataModel: BalanceDataModel) {
        // Only a socket timeout marks the emitted values as timed out. Any other error is reported
        // as API and leaves the flag unchanged.
        if (error is SocketTimeoutException) {
            sendApiFailedEvents(
                accountStatus,
                ApiErrorKind.TIMEOUT
            )
            balanceDataModel.errorTimeOut = true
        } else {
            sendApiFailedEvents(
                accountStatus,
                ApiErrorKind.API
            )
        }
    }

    /**
     * The fuelType passed here may already be narrowed by applyTopUpLimits, for example a dual
     * request reduced to GAS.
     */
    private fun createAndReadAdhocBalance(
        accountStatus: List<AccountStatusUiModel>,
        timeMillis: Long,
        fuelType: PaygFuelType,
        cachedItems: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel
    ) {
        // The created workflow's request id is the transaction id for polling. If creation
        // fails, the earlier cached reading is emitted through getData.
        createAdhocMeterBalanceUseCase.createAmbWorkflowForPremise(timeMillis, fuelType)
            .subscribe({ item ->
                readAdhocBalance(accountStatus, timeMillis, item.result.requestId, cachedItems,balanceDataModel)
            }, { error ->
                handleReadError(error, accountStatus, balanceDataModel)
                // This fallback differs from a failed poll, which merges all cached entries into
                // the model.
                emitLatestAdhocReadings(
                    cachedItems,
                    balanceDataModel,
                    accountStatus
                )

            })
            .addTo(disposables)
    }

    /**
     * Runs the limit check for electricity. It does not look at the electricity top-up data
     * itself, only at whether it was non-empty when the caller chose this branch.
     */
    private fun applyElecTopUp(
        accountStatus: List<AccountStatusUiModel>,
        timeMillis: Long,
        cachedItems: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel
    ) {
        // This event is sent in addition to any TOP_UP event the caller has already sent.
        publishTopUpStatus(accountStatus,TopUpFrequency.TOP_UP)

        // Apply Elec topup.
        applyTopUpLimits(
            accountStatus,
            cachedItems,
            timeMillis,
            PaygFuelType.ELECTRICITY,
            balanceDataModel
        )
    }

    /**
     * Callers only reach this when the gas top-up response list is non-empty, so gasTopupData is
     * non-null there. The timeSpan check decides between a new gas reading and the merged cache.
     */
    private fun applyGasTopUp(
        startTime: Long,
        accountStatus: List<AccountStatusUiModel>,
        cachedItems: List<AdhocBalanceListData>,
        timeMillis: Long,
        balanceDataModel: BalanceDataModel,
        gasTopupData: TopupGasDataWithTimeOfApi?
    ) {
        // Apply gas topup
        if (gasTopupData != null) {
            // Example: startTime 1,700 and timeSpan 1,650 request a gas reading; with timeSpan
            // 1,800 the cache is shown instead, and clearSavedTopupData keeps the gas data for a
            // later load.
            if (startTime >= gasTopupData.timeSpan) {
                publishTopUpStatus(accountStatus,TopUpFrequency.TOP_UP)
                applyTopUpLimits(
                    accountStatus,
                    cachedItems,
                    timeMillis,
                    PaygFuelType.GAS,
                    balanceDataModel
                )
            } else
                mergeLatestAdhocReadings(cachedItems, balanceDataModel)
        }
    }

    /**
     * Fetches one update result for the transaction id. Only the outcome
     * "success.amb.read-successful" with a non-empty result goes on to processAdhocResponse. Any
     * other outcome, or an empty result, shows the cache without retrying.
     */
    private fun readAdhocBalance(
        accountStatus: List<AccountStatusUiModel>,
        timeMillis: Long,
        transactionId: String,
        cachedItems: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel) {

        // Each call, including each retry from scheduleRetry, adds one more subscription to
        // disposables.
        updateAdhocMeterBalanceUseCase.awaitUpdateResult(transactionId)
            .subscribe({ response ->
                when (response.outcome) {
                    "success.amb.read-successful" -> {
                        // Because of this check, the isNullOrEmpty test in processAdhocResponse
                        // never sees an empty list from this caller.
                        if (response.result.isNotEmpty()) {
                            processAdhocResponse(
                                accountStatus,
                                response,
                                timeMillis,
                                transactionId,
                                cachedItems,
                                balanceDataModel
                            )
                        } else {
                            // return back whatever the data was.
                            mergeLatestAdhocReadings(cachedItems, balanceDataModel)
                        }
                    }
                    else -> {
                        // return back whatever the data was.
                        mergeLatestAdhocReadings(cachedItems, balanceDataModel)

                    }

                }
            }, { error ->

                handleReadError(error, accountStatus, balanceDataModel)

                // A read error ends polling: no retry is scheduled, and the merged cache is
                // emitted with any timeout flag set by handleReadError.
                mergeLatestAdhocReadings(cachedItems, balanceDataModel)
            })
            .addTo(disposables)
    }

    /**
     * Copies balances from the update result into the model using the same first-wins rule as
     * mergeLatestAdhocReadings. The response fields are named elecResponseTime and gasResponseTime
     * here. If no item carries a balance for either fuel, it polls again; otherwise it emits once.
     * Example: two items with both balances null schedule a retry; one item with gas 3.20 emits
     * gas 3.20, and electricity is whatever the model already held.
     */
    private fun processAdhocResponse(
        accountStatus: List<AccountStatusUiModel>,
        response: AdhocUpdateResult,
        timeMillis: Long,
        transactionId: String,
        cachedItems: List<AdhocBalanceListData>,
        balanceDataModel: BalanceDataModel

    ) {

        // Becomes false as soon as any item has a balance for either fuel.
        var valuesNotAvailableYet = true

        if (!response.result.isNullOrEmpty()){
            for (item in response.result) {
                // Checking only the elec right here.
                if (item.elecMeterBalance != null) {
                    // A balance kept in the model from earlier in the same load is not replaced by
                    // later items.
                    if(balanceDataModel.elecMeterBalance ==null){
                        balanceDataModel.elecMeterBalance = item.elecMeterBalance
                        balanceDataModel.elecWfResponseTime = item.elecResponseTime
                        balanceDataModel.elecEmergencyCreditBalance = item.elecEmergencyCreditBalance
                    }
                    // Every item with a balance overwrites the status, so the last one wins.
                    balanceDataModel.elecWfRequestStatus = item.elecRequestStatus

                    valuesNotAvailableYet = false
                }

                // Check the Gas values.
                if (item.gasMeterBalance != null) {
                    if(balanceDataModel.gasMeterBalance ==null) {
                        balanceDataModel.gasMeterBalance = item.gasMeterBalance
                        balanceDataModel.gasWfResponseTime = item.gasResponseTime
                        balanceDataModel.gasEmergencyCreditBalance = item.gasEmergencyCreditBalance
                    }
                    balanceDataModel.gasWfRequestStatus = item.gasRequestStatus
                    valuesNotAvailableYet = false

                }
            }
            // Once per response, after every item has been read: one retry or one emission.
            if(valuesNotAvailableYet){
                // A retry keeps the same model, so balances found by later polls still fill only
                // fields that are null.
                scheduleRetry(accountStatus, timeMillis, transactionId, cachedItems, balanceDataModel)

            }else{
                // Values from one fuel are enough to emit; the other fuel may still be null.
                emitBalance(
                    balanceDataModel.elecMeterBalance,
                    balanceDataModel.gasMeterBalance,
                    balanceDataModel.elecEmergencyCreditBalance,
                    balanceDataModel.gasEmergencyCreditBalance,
                    balanceDataModel.elecWfResponseTime,
                    balanceDataModel.gasWfResponseTime,
                    balanceDataModel
                )
            }
        }
    }
    /**
     * Clears top-up state after an emission. Elec top-up data, previous balances and previous
     * times are always cleared. Gas top-up data is cleared only once startTime has reached its
     * timeSpan.
     */
    private fun clearSavedTopupData() {
        // Re-reads the repository instead of using the snapshot taken in loadAdhocBalance.
        val gasTopupData: TopupGasDataWithTimeOfApi? = topupRepositoryType.getGasTopUpData()
        if (gasTopupData != null) {
            if (startTime >= gasTopupData.timeSpan) {
                topupRepositoryType.clearGasTopUpData()
            }
        }
        // Elec top-up data has no time gate, so one emission consumes it.
        topupRepositoryType.clearElecTopUpData()
        topupRepositoryType.clearPreviousBalance()
        topupRepositoryType.clearPreviousUpdatedTime()

    }

    /**
     * Applies the daily limit before creating a workflow. When both fuels are at their limit, it
     * always reports LIMIT_REACHED and shows the cache. Otherwise it requests the given fuel if it
     * is under its limit, and a dual request is narrowed to whichever fuel still has room.
     * Example: DUAL_FUEL with 3 electricity and 1 gas requests today requests GAS only.
     */
    private fun applyTopUpLimits(
        accountStatus: List<AccountStatusUiModel>,
        cachedItems: List<AdhocBalanceListData>,
        timeMillis: Long,
        fuelType: PaygFuelType,
        balanceDataModel: BalanceDataModel
    ) {
        when {
            // Counts the fetched cache history, not requests made later in this load.
            isDualLimitReached(cachedItems) -> {
                sendApiFailedEvents(
                    accountStatus,
                    ApiErrorKind.LIMIT_REACHED

                )
                // return back whatever the data was.
                mergeLatestAdhocReadings(cachedItems, balanceDataModel)
            }
            else -> {
                // Below is for the creating a reading.
                when (fuelType) {
                    // Each branch re-counts the history, so isLimitReached may run several times
                    // for one decision.
                    PaygFuelType.DUAL_FUEL -> {
                        if (!isElecLimitReached(cachedItems) && !isGasLimitReached(cachedItems)) {
                            createAndReadAdhocBalance(
                                accountStatus,
                                timeMillis,
                                fuelType,
                                cachedItems,
                                balanceDataModel
                            )
                        } else if (isElecLimitReached(cachedItems) && !isGasLimitReached(
                                cachedItems
                            )
                        ) {
                            // Electricity is at its limit, so only gas is requested.
                            createAndReadAdhocBalance(
                                accountStatus,
                                timeMillis,
                                PaygFuelType.GAS,
                                cachedItems,
                                balanceDataModel
                            )
                        } else if (!isElecLimitReached(cachedItems) && isGasLimitReached(
                                cachedItems
                            )
                        ) {
                            // Gas is at its limit, so only electricity is requested.
                            createAndReadAdhocBalance(
                                accountStatus,
                                timeMillis,
                                PaygFuelType.ELECTRICITY,
                                cachedItems,
                                balanceDataModel
                            )
                        } else {
                            sendApiFailedEvents(
                                accountStatus,
                                ApiErrorKind.LIMIT_REACHED
                            )
                            // return back whatever the data was.
                            mergeLatestAdhocReadings(cachedItems, balanceDataModel)
                        }
                    }

                    // A GAS request ignores the electricity count.
                    PaygFuelType.GAS -> {
                        if (!isGasLimitReached(cachedItems)) {
                            createAndReadAdhocBalance(
                                accountStatus,
                                timeMillis,
                                fuelType,
                                cachedItems,
                                balanceDataModel
                            )
                        } else {
                            sendApiFailedEvents(
                                accountStatus,
                                ApiErrorKind.LIMIT_REACHED
                            )

                            // return back whatever the data was.
                            mergeLatestAdhocReadings(cachedItems, balanceDataModel)
                        }
                    }

                    // An ELECTRICITY request ignores the gas count.
                    PaygFuelType.ELECTRICITY -> {
                        if (!isElecLimitReached(cachedItems)) {
                            createAndReadAdhocBalance(
                                accountStatus,
                                timeMillis,
                                fuelType,
                                cachedItems,
                                balanceDataModel
                            )
                        } else {
                            sendApiFailedEvents(
                                accountStatus,
                                ApiErrorKind.LIMIT_REACHED
                            )

                            // return back whatever the data was.
                            mergeLatestAdhocReadings(cachedItems, balanceDataModel)
                        }
                    }

                    else -> createAndReadAdhocBalance(
                        accountStatus,
                        timeMillis,
                        fuelType,
                        cachedItems,
                        balanceDataModel
                    )
                }// Make the Adhoc to be read.
            }
        }
    }

    /**
     * Holds the inputs of one load and starts the cached balance fetch once account statuses
     * arrive. Its inner consumers read the model and top-up snapshots from here.
     */
    inner class AccountStatusConsumer (
        private val balanceIonsPublisherInput: PublishSubject<BalanceViewValues>,
        private val balanceDataModel: BalanceDataModel,
        private val topupElecData: TopupElecData?,
        private val topupGasData: TopupGasDataWithTimeOfApi?,
        private val fuelType: PaygFuelType
    ): Consumer<List<AccountStatusUiModel>> {

        override fun accept(accountStatus: List<AccountStatusUiModel>) {
            // Bound before fetching, so every later emission for this load has a target.
            setAdapterViewWithValue = balanceIonsPublisherInput

            // The current time is stored on the model in milliseconds.
            balanceDataModel.currentTimeMilliSeconds = adhocDateProvider.currentMillis()
            // This seconds value travels on as the request time, in parameters named timeMillis,
            // into workflow creation, polling and the expiry check.
            val currentTimeInSeconds: Long = adhocDateProvider.toSeconds(balanceDataModel.currentTimeMilliSeconds)
            // Data and errors go to separate consumers that share the same account list.
            readAdhocMeterBalanceUseCase.fetchPaygHubData().subscribe(
                BalanceDataConsumer(
                    accountStatus,
                    currentTimeInSeconds
                ),
                BalanceErrorConsumer(accountStatus)
            )
        }
        /**
         * Decides, per load, between running the top-up flows, reusing today's cache, or
         * requesting a new reading. Each top-up flow below runs at most once.
         */
        inner class BalanceDataConsumer(
            private val accountStatus: List<AccountStatusUiModel>,
            private val timeMillis: Long
        ) :
            Consumer<AdhocBalanceHolder> {
            /**
             * The cached list is passed unchanged to every limit count and every merge in this
             * load.
             */
            override fun accept(adhocBalanceHolder: AdhocBalanceHolder) {
                val cachedBalanceData = adhocBalanceHolder.listOfAdhocBalance
                // Save the latest earlier balances and update times
                savePreviousBalance(cachedBalanceData)

                // Below the following rule is applied:
                // Topup it.
                // If both Gas and elec has been top up and only in that situation.
                if (!topupElecData?.listAdhocTopUpResponse.isNullOrEmpty() && !topupGasData?.listAdhocTopUpResponse.isNullOrEmpty()) {

                    // Electricity runs before gas. Each can end in its own emission, so this
                    // branch may publish twice into the same model.
                    publishTopUpStatus(accountStatus,TopUpFrequency.TOP_UP)

                    // apply elec top up workflow
                    applyElecTopUp(
                        accountStatus,
                        timeMillis,
                        cachedBalanceData,
                        balanceDataModel
                    )

                    // Then apply gas topup workflow:
                    applyGasTopUp(
                        startTime,
                        accountStatus,
                        cachedBalanceData,
                        timeMillis,
                        balanceDataModel,
                        topupGasData
                    )
                } else if (!topupGasData?.listAdhocTopUpResponse.isNullOrEmpty() && topupElecData?.listAdhocTopUpResponse.isNullOrEmpty()) {

                    // Only gas has top-up responses, so electricity is not requested by the top-up
                    // flow.
                    publishTopUpStatus(accountStatus,TopUpFrequency.TOP_UP)
                    // apply gas topup only.
                    applyGasTopUp(
                        startTime,
                        accountStatus,
                        cachedBalanceData,
                        timeMillis,
                        balanceDataModel,
                        topupGasData
                    )
                } else if (!topupElecData?.listAdhocTopUpResponse.isNullOrEmpty() && topupGasData?.listAdhocTopUpResponse.isNullOrEmpty()) {

                    // Only electricity has top-up responses; gas data is absent or empty.
                    publishTopUpStatus(accountStatus,TopUpFrequency.TOP_UP)
                    // apply elec topup only.
                    applyElecTopUp(
                        accountStatus,
                        timeMillis,
                        cachedBalanceData,
                        balanceDataModel
                    )
                } else{
                    // Without a top up: request a new reading if there is no cache, else use the cache or read again depending on its date
                    if (cachedBalanceData.isEmpty()) {

                        // With an empty cache no limit can be reached, so this always ends in
                        // createAndReadAdhocBalance for the caller's fuel type.
                        publishTopUpStatus(accountStatus,TopUpFrequency.DAILY)
                        // No cache, request a new reading within the limits
                        applyTopUpLimits(
                            accountStatus,
                            cachedBalanceData,
                            timeMillis,
                            fuelType,
                            balanceDataModel
                        )
                    } else {
                        // Check if the cached data is today or not
                        // true means read already occurred for today then bring it back else make a new reading.

                        val lastReading = cachedBalanceData.first()
                        // Only the first cached entry is checked, so the cache list order decides
                        // what counts as the latest reading.
                        if (dateTimeEvaluator.isTodaySeconds(lastReading.requestDateTime)) {

                            // Reusing today's cache makes no new request and sends no
                            // TopUpFrequency event.
                            publishCachedStatus(accountStatus,CacheState.CACHED)
                            // Bring back the cached readings as the read already happened today.
                            mergeLatestAdhocReadings(cachedBalanceData, balanceDataModel)
                        } else {

                            // An out-of-date cache is reported as NEW and goes through the limit
                            // check, which counts only today's entries.
                            publishTopUpStatus(accountStatus,TopUpFrequency.DAILY)
                            publishCachedStatus(accountStatus,CacheState.NEW)

                            // Read did not happen for today, make a new reading.
                            applyTopUpLimits(
                                accountStatus,
                                cachedBalanceData,
                                timeMillis,
                                fuelType,
                                balanceDataModel
                            )
                        }
                    }
                }
            }
        }

        /**
         * Handles a failure to fetch the cached balances. There is no cache to fall back on.
         */
        inner class BalanceErrorConsumer(
            private val accountStatus: List<AccountStatusUiModel>
        ) :
            Consumer<Throwable> {
            /**
             * The emission has all values null. It carries the timeout flag only when the error
             * was a SocketTimeoutException.
             */
            override fun accept(error: Throwable) {
                handleReadError(error, accountStatus, balanceDataModel)
                // No perceivable cache so send empty data.
                emitBalance(balanceDataModel = balanceDataModel)
            }
        }
    }

}
