/*
 * Serves premises, account statuses, tariffs, bills history, direct-debit split amounts,
 * energy-hub eligibility and adhoc meter data as RxJava Singles, combining the remote EdfApi with
 * the DashboardStore cache. Several reads check the store first. On a miss they call the API, map
 * the response and write the result back to the store. Premise, account-status and energy-hub
 * reads also go through RequestRegistry, so a call made while a matching request is still running
 * listens to that request instead of sending another. The preference writes get the customer ID
 * through getPremises, getTariff reads the first cached account status, and the clear methods each
 * drop only part of the store.
 */
package com.fenbelix.edf.di.tariff2

import com.fenbelix.edf.network.OnErrorConsumer
import com.fenbelix.edf.network.OnNextConsumer
import com.fenbelix.edf.network.RegisterSubjectConsumer
import com.fenbelix.edf.network.RemoveRequestAction
import com.fenbelix.edf.network.RequestRegistry
import com.fenbelix.edf.data.enegergyHubEligibility.localmodel.EnergyHubResultLocalModel
import com.fenbelix.edf.data.enegergyHubEligibility.response.EnergyHubEligibilityResponse
import com.fenbelix.edf.data.remote.model.request.bills.BillsHistoryRequest
import com.fenbelix.edf.data.remote.model.request.bills.mapper.BillsHistoryResponseMapper
import com.fenbelix.edf.data.remote.model.request.direct_debit.DirectDebitSplitAmountRequest
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAdhocBalanceRequest
import com.fenbelix.edf.data.remote.model.request.meter.payg.create.CreateAmbWorkflowRequest
import com.fenbelix.edf.data.remote.model.request.tariff.TariffRequest
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffLocalToUIModelMapper
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffResponseMapper
import com.fenbelix.edf.data.remote.model.response.account.AccountsResponse
import com.fenbelix.edf.data.remote.model.response.direct_debit.mapper.DirectDebitSplitAmountResponseMapper
import com.fenbelix.edf.data.remote.model.response.premise.PremiseResponse
import com.fenbelix.edf.core.directdebit.model.DirectDebitSplitUi
import com.fenbelix.edf.di.tariff.DirectDebitSplitMapper
import com.fenbelix.edf.contract.mapper2.AccountsStatusMapper
import com.fenbelix.edf.contract.mapper2.ContactPreferencesMapper
import com.fenbelix.edf.contract.mapper2.PreferencesRequestMapper
import com.fenbelix.edf.contract.mapper2.PremiseMapper
import com.fenbelix.edf.contract.mapper2.SmartMeterPreferencesMapper
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore
import com.fenbelix.edf.user.remote.EdfApi
import com.fenbelix.edf.di.network.EnergyHubEligibilityMapper
import com.fenbelix.edf.model.CustomerPhoneNumbersDomain
import com.fenbelix.edf.adhoc.model.AdhocBalanceHolder
import com.fenbelix.edf.adhoc.model.CreateAdhocBalanceLocalModel
import com.fenbelix.edf.adhoc.model.AdhocUpdateResult
import com.fenbelix.edf.topup.model.mapper.CreateAdhocBalanceMapper
import com.fenbelix.edf.topup.model.mapper.ReadAdhocMeterMapper
import com.fenbelix.edf.topup.model.mapper.UpdateAdhocMapper
import com.fenbelix.edf.domain.preferences.model.ContactPreferencesModel
import com.fenbelix.edf.domain.preferences.model.SmartMeterPreferencesModel
import com.fenbelix.edf.domain.premise.model.contract.AccountsStatusLocalModel
import com.fenbelix.edf.domain.premise.model.contract.CustomerTypeLocal
import com.fenbelix.edf.domain.premise.model.tariff.TariffUIModel
import com.fenbelix.edf.domain.user.login.usecase.NoSelectionException
import com.fenbelix.edf.view.dashboard.bills.model.BillsHistoryUiModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel
import io.reactivex.Single
import kotlin.math.abs
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Every read and write goes through the injected EdfApi, DashboardStore and mappers. The only
 * state the class keeps itself is lastBillsRequestTime, so the bills cache timing is tracked
 * separately by each instance.
 */
class AccountRepository(
    private val userDataResource: EdfApi,
    private val localSource: DashboardStore,
    private val premiseMapper: PremiseMapper,
    private val contractStatusMapper: AccountsStatusMapper,
    private val contactPreferencesMapper: ContactPreferencesMapper,
    private val smartMeterPreferencesMapper: SmartMeterPreferencesMapper,
    private val phoneNumbersMapper: PreferencesRequestMapper,
    private val billsHistoryResponseMapper: BillsHistoryResponseMapper,
    private val tariffResponseMapper: TariffResponseMapper,
    private val tariffLocalMapper: TariffLocalToUIModelMapper,
    private val energyHubEligibilityResponseMapper: EnergyHubEligibilityMapper,
    private val directDebitSplitAmountResponseMapper: DirectDebitSplitAmountResponseMapper,
    private val directDebitSplitAmountLocalMapper: DirectDebitSplitMapper,
    private val concurrentRequestManager: RequestRegistry,
    private val readAdhocMeterBalanceMapper: ReadAdhocMeterMapper,
    private val createAdhocMeterBalanceResponseMapper: CreateAdhocBalanceMapper,
    private val updateAdhocMeterBalanceMapper: UpdateAdhocMapper
) : PremiseRepository {

    /**
     * Epoch millis of this instance's last successful bills fetch. It stays 0 until then, so
     * abs(now - 0) is the whole current epoch time, and a stored history present before any fetch
     * here counts as expired unless cacheTimeoutMillis is larger than that.
     */
    private var lastBillsRequestTime = 0L

    /**
     * Resets the store, so every cached read below goes to the API on its next call.
     * lastBillsRequestTime is left as it is.
     */
    override fun clearSession() = localSource.reset()

    /**
     * Passes straight through to the API with no caching.
     */
    override fun isPremiseEligible(): Single<Boolean> = userDataResource.isAvailable()

    /**
     * Whatever error the call produces, the handler replaces it with NoSelectionException,
     * so callers cannot tell the underlying cause apart.
     */
    override fun getContractDetails(requestID: String): Single<AdhocUpdateResult> =
        userDataResource.updateAdhocMeter(requestID)
            .map(updateAdhocMeterBalanceMapper::map)
            .onErrorResumeNext(Single.error<AdhocUpdateResult>(NoSelectionException()))

    /**
     * The cache check and the isRegistered check both run when this method is called, not when the
     * returned Single is subscribed. A request registered between those two moments is therefore
     * not seen. The key uses premiseNumber only, so calls for the same premise with different
     * customerIDs share one running request.
     */
    override fun getEnergyHubEligibility(customerID: String, premiseNumber: String): Single<EnergyHubResultLocalModel> =
        if (localSource.hasEnergyHub()) {
            localSource.getEnergyHub()
        } else {
            val requestID = concurrentRequestManager.createRequestId("ENERGY_HUB_ELIGIBILITY", premiseNumber)

            // Share the result of a request that is already running for the same key
            if (concurrentRequestManager.isRegistered(requestID)) {
                // Joins the running request. firstOrError takes the first mapped value, so
                // distinctUntilChanged never filters it, and if the subject completes with no
                // value the Single fails with NoSuchElementException.
                concurrentRequestManager.getSubject<EnergyHubEligibilityResponse>(requestID)
                    .map(energyHubEligibilityResponseMapper::map)
                    .distinctUntilChanged().firstOrError()

            } else {
                // Starts a new request. The registry is handed the request ID on subscribe, the
                // raw response on success, the error on failure, and removal in doFinally after
                // any outcome or disposal. Only this caller's mapped result is written to the
                // store, while joiners receive the raw response and map it themselves.
                userDataResource.checkEnergyHubEligibility(customerID, premiseNumber)
                    .doOnSubscribe(RegisterSubjectConsumer<EnergyHubEligibilityResponse>(concurrentRequestManager, requestID))
                    .doOnSuccess(OnNextConsumer(concurrentRequestManager, requestID))
                    .doOnError(OnErrorConsumer<EnergyHubEligibilityResponse>(concurrentRequestManager, requestID))
                    .doFinally(RemoveRequestAction(concurrentRequestManager, requestID))
                    .map(energyHubEligibilityResponseMapper::map)
                    .doOnSuccess { localSource.setEnergyHubEligibility(it) }
            }
        }

    /**
     * Follows the same cache, then join-or-start flow as getEnergyHubEligibility. The key is the
     * fixed tag alone because the call takes no parameters, and the mapped PremiseResultUIModel is
     * what gets cached.
     */
    override fun getPremises(): Single<PremiseResultUIModel> =
        if (localSource.hasPremises()) {
            localSource.getPremises()

        } else {
            val requestID = concurrentRequestManager.createRequestId("PREMISES_GET_REQUEST")

            // Share the result of a request that is already running for the same key
            if (concurrentRequestManager.isRegistered(requestID)) {
                concurrentRequestManager.getSubject<PremiseResponse>(requestID)
                    .map(premiseMapper::map)
                    .distinctUntilChanged().firstOrError()

            } else {
                userDataResource.getPremise()
                    .doOnSubscribe(RegisterSubjectConsumer<PremiseResponse>(concurrentRequestManager, requestID))
                    .doOnSuccess(OnNextConsumer(concurrentRequestManager, requestID))
                    .doOnError(OnErrorConsumer<PremiseResponse>(concurrentRequestManager, requestID))
                    .doFinally(RemoveRequestAction(concurrentRequestManager, requestID))
                    .map(premiseMapper::map)
                    .doOnSuccess { localSource.setPremises(it) }
            }
        }

    /**
     * Stores the new index, which may be null, and drops the cached account statuses. The next
     * getAccountsStatusByIds then fetches again, and until it does, getTariff has no cached status
     * to read its customer type from.
     */
    override fun setSelectedPremiseIndex(index: Int?) {
        localSource.setSelectedPremiseIndex(index)
        localSource.clearAccountsStatus()
    }

    /**
     * The customer ID comes from getPremises, cached or fetched. It is written into the caller's
     * changes object when the Single is subscribed and before mapping, so the caller's model is
     * changed too.
     */
    override fun saveContactPreferences(
        changes: ContactPreferencesModel,
        accountId: String
    ): Single<Boolean> =
        getCustomerId().flatMap { custId ->
            changes.customerID = custId
            val request = contactPreferencesMapper.map(changes)
            userDataResource.savePreferences(request)
        }

    /**
     * getCustomerId2 and userEmail both return the same uncached getCustomerEmail call.
     */
    override fun getCustomerId2(): Single<String> = userDataResource.getCustomerEmail()

    override fun userEmail(): Single<String> = userDataResource.getCustomerEmail()

    /**
     * Clears only the energy-hub entry. The selected premise index and the other caches stay as
     * they are.
     */
    override fun clearPremiseSelection() =
        localSource.clearEnergyHub()

    /**
     * Builds a phone-number record that is always tagged RESIDENCE, pairs it with the customer ID
     * from getPremises, and sends it through the same savePreferences endpoint as the contact
     * preferences.
     */
    override fun isAccountEligible(
        accountId: String,
        landlinePhoneNumber: String?,
        mobilePhoneNumber: String?
    ): Single<Boolean> =
        getCustomerId().flatMap { customerId ->
            val customerPhoneNumbers =
                CustomerPhoneNumbersDomain(
                    CustomerTypeLocal.RESIDENCE, landlinePhoneNumber,
                    mobilePhoneNumber
                )
            val request = phoneNumbersMapper.toSaveRequest(customerPhoneNumbers, customerId)

            userDataResource.savePreferences(request)
        }

    /**
     * Clears only the tariff cache, so the next getTariff builds its request again from the
     * current cached account statuses.
     */
    override fun clearAccounts() =
        localSource.clearTariff()

    /**
     * Follows the same flow as saveContactPreferences, including writing the customer ID into the
     * caller's model, but sends the request to the smart-meter endpoint.
     */
    override fun saveSmartMeterPreferences(
        changes: SmartMeterPreferencesModel,
        accountId: String
    ): Single<Boolean> =
        getCustomerId().flatMap { customerId ->
            changes.customerID = customerId
            val request = smartMeterPreferencesMapper.map(changes)
            userDataResource.saveSmartMeterPreferences(request)
        }

    /**
     * Has no cache or request sharing, so each call reaches the API.
     */
    override fun getMeterDetails(premiseNumber: String): Single<AdhocBalanceHolder> =
        userDataResource.readAdhocMeterData(premiseNumber)
            .map(readAdhocMeterBalanceMapper::map)

    /**
     * The cache is used only when an entry exists and this instance's last fetch is within the
     * timeout. Otherwise the method fetches a two-year window, ending today, for the single given
     * account.
     */
    override fun getBillsHistory(accountId: String, customerId: String): Single<BillsHistoryUiModel> =
        if (localSource.hasBillsHistory() && !isBillsCacheExpired()) {
            localSource.getBillsHistory()

        } else {
            // Both dates use the compact YYYYMMdd pattern, unlike the dashed pattern of
            // getCurrentDate. A years value of 0 gives today and 2 gives the same day two years
            // earlier.
            val toDate = getDateYearsAgo(0)
            val fromDate = getDateYearsAgo(2)

            userDataResource.getBillsHistory(BillsHistoryRequest(customerId, listOf(accountId), "true", fromDate, toDate))
                .map { billsHistoryResponseMapper.map(it) }
                .doOnSuccess { billHistory ->
                    lastBillsRequestTime = System.currentTimeMillis()
                    // The timestamp and the cache are updated only on success. A failed fetch
                    // leaves both unchanged, so the next call goes to the network again.
                    localSource.setBillsHistory(billHistory)
                }
        }

    /**
     * Wraps the workflow request in a CreateAdhocBalanceRequest and replaces any error with
     * NoSelectionException, as getContractDetails does. That exception object is created once when
     * the chain is built and is emitted again on each failing subscription of this Single.
     */
    override fun createAmbWorkflow(createAMBWorkflowRequest: CreateAmbWorkflowRequest): Single<CreateAdhocBalanceLocalModel> =
        userDataResource.createAdhocBalance(CreateAdhocBalanceRequest(createAMBWorkflowRequest))
            .map(createAdhocMeterBalanceResponseMapper::map)
            .onErrorResumeNext(Single.error<CreateAdhocBalanceLocalModel>(NoSelectionException()))

    /**
     * Drops only the cached account statuses. The premise selection and the other caches remain.
     */
    override fun resetState() {
        localSource.clearAccountsStatus()
    }

    /**
     * The store holds the intermediate local model, so both paths end with
     * directDebitSplitAmountLocalMapper. On a miss the response is mapped, cached, and then mapped
     * to the UI model.
     */
    override fun getMeterInfo(accountId: String, customerId: String): Single<DirectDebitSplitUi> =
        if (localSource.hasDirectDebitSplit()) {
            localSource.getDirectDebitSplitAmount()
                .map { directDebitSplitAmountLocalMapper.map(it) }
        } else {
            // The request is built fresh on each miss and carries today's dashed date.
            userDataResource.getDirectDebitSplitAmount(createDirectDebitSplitAmountRequest(accountId, customerId))
                .map(directDebitSplitAmountResponseMapper::map)
                .doOnSuccess(localSource::setDirectDebitSplitAmount)
                .map(directDebitSplitAmountLocalMapper::map)

        }

    /**
     * Unlike setSelectedPremiseIndex, this clears no cache.
     */
    override fun setSelectedAccountIndex(index: Int?) {
        localSource.setSelectedPremiseAccountIndex(index)
    }

    /**
     * Returns getCustomerBpid from the API on each call, with no caching.
     */
    override fun getSelectedPremiseId(): Single<String> {
       return userDataResource.getCustomerBpid()
    }

    /**
     * The store holds the output of tariffResponseMapper, so both paths end with
     * tariffLocalMapper. On a miss, blockingGet waits on the calling thread at the moment
     * getTariff is called. first() throws NoSuchElementException if the cached status list is
     * empty, and the first status's customer type decides the request for all accountIds.
     */
    override fun getTariff(accountIds: List<String>, customerId: String): Single<TariffUIModel> =
        if (localSource.hasTariff()) {
            localSource.getTariff()
                .map { tariffLocalMapper.map(it) }
        } else {
            // The request fields depend on the customer type of the first cached contract.
            // Business requests ask for the SME contract, account, consumption and price details,
            // and residential requests ask for residential consumption instead.
            val custType = localSource.getAccountsStatus().blockingGet().first().customerType
            // Both request shapes set unit rates, dual fuel, balance info and a keyDate of today;
            // they differ only in the consumption and SME flags.
            val request = when (custType) {
                CustomerTypeLocal.BUSINESS -> {
                    TariffRequest(
                        customerId,
                        accountIds,
                        true,
                        includeUnitRates = true,
                        hasDualfuel = true,
                        keyDate = getCurrentDate(),
                        isBalanceInfo = true,
                        isSMEConsumption = true,
                        includeSMEContracts = true,
                        includeSMEAccounts = true,
                        includeSMEConsumption = true,
                        includeSMEPriceDetails = true
                    )
                }
                CustomerTypeLocal.RESIDENCE -> {
                    TariffRequest(
                        customerId,
                        accountIds,
                        true,
                        includeUnitRates = true,
                        hasDualfuel = true,
                        isResiConsumption = true,
                        keyDate = getCurrentDate(),
                        isBalanceInfo = true
                    )
                }
                CustomerTypeLocal.UNKNOWN -> null
            }

            // The tariff is cached after the first mapper and before UI mapping, which matches
            // what the cached branch reads back.
            userDataResource.getTariff(request)
                .map(tariffResponseMapper::map)
                .doOnSuccess { localSource.setTariff(it) }
                .map(tariffLocalMapper::map)
        }

    /**
     * The cached list is returned whatever accountIds are passed, until resetState or
     * setSelectedPremiseIndex clears it. On a miss it follows the same join-or-start flow as
     * getPremises.
     */
    override fun getAccountsStatusByIds(accountIds: List<String>): Single<List<AccountsStatusLocalModel>> =
        if (localSource.hasAccountsStatus()) {
            localSource.getAccountsStatus()

        } else {
            // The key joins the IDs in the given order. For example, [A1, B2] gives A1-B2 and [B2,
            // A1] gives B2-A1, so the same IDs in another order do not share a request.
            val requestID = concurrentRequestManager.createRequestId("SPEC_REQUEST", accountIds.joinToString("-"))

            // Share the result of a request that is already running for the same key
            if (concurrentRequestManager.isRegistered(requestID)) {
                concurrentRequestManager.getSubject<AccountsResponse>(requestID)
                    .map(contractStatusMapper::map)
                    .distinctUntilChanged().firstOrError()

            } else {
                userDataResource.getAccounts(accountIds)
                    .doOnSubscribe(RegisterSubjectConsumer<AccountsResponse>(concurrentRequestManager, requestID))
                    .doOnSuccess(OnNextConsumer(concurrentRequestManager, requestID))
                    .doOnError(OnErrorConsumer<AccountsResponse>(concurrentRequestManager, requestID))
                    .doFinally(RemoveRequestAction(concurrentRequestManager, requestID))
                    .map(contractStatusMapper::map)
                    .doOnSuccess { localSource.setAccountsStatus(it) }
            }
        }

    /**
     * Goes through getPremises, so it reuses the premise cache and any running premise request.
     */
    private fun getCustomerId(): Single<String> =
        getPremises().map { it.customerID }

    /**
     * Dashed year-month-day from the device clock, read at each call. It is used for the tariff
     * keyDate and the direct-debit request.
     */
    private fun getCurrentDate(): String {
        val dateFormat = DateTimeFormat.forPattern("YYYY-MM-dd")
        return DateTime.now().toString(dateFormat)
    }

    private fun getDateYearsAgo(years: Int): String {
        val dateFormat = DateTimeFormat.forPattern("YYYYMMdd")
        return DateTime.now().minusYears(years).toString(dateFormat)
    }

    /**
     * Sends a single-account list dated today.
     */
    private fun createDirectDebitSplitAmountRequest(accountId: String, customerId: String) =
        DirectDebitSplitAmountRequest(customerId, getCurrentDate(), listOf(accountId), "true", "true", "true")

    // The cached bills history is reused until the cache timeout has passed since the last request
    private fun isBillsCacheExpired(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Because of abs, a stored time that lies ahead of the clock also counts as elapsed. For
        // example, a timestamp 5 minutes in the future gives a 5-minute difference.
        return abs(currentTime - lastBillsRequestTime) > cacheTimeoutMillis
    }
}
