/*
 * Turns a batch of ad hoc top-up responses into stored repository data and into display rows,
 * analytics events and one overall outcome for a confirmation view. submitTopUps splits the batch
 * by fuel type, saves gas entries with a deadline and electricity entries without one, then starts
 * a balance load. confirmAdHocTopUps looks up each account's fuel type, builds and sorts rows, and
 * emits success or pending. Input methods push into private PublishSubjects that the output
 * methods expose, so a view calls inputs and subscribes to outputs of the same instance.
 */
package com.fenbelix.edf.h.c0.payghub.confirmation

import android.app.Application
import com.edf.mobile.BuildConfig
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.GasTopUpStatusEvent
import com.fenbelix.edf.analytics.event.PaygTopUpStatusEvent
import com.fenbelix.edf.adhoc.model.AdapterViewValues
import com.fenbelix.edf.adhoc.model.AdhocTopUpResponse
import com.fenbelix.edf.adhoc.model.BalanceDataModel
import com.fenbelix.edf.adhoc.model.PaygConfirmationScreenDataModel
import com.fenbelix.edf.adhoc.model.TopupElecData
import com.fenbelix.edf.adhoc.model.TopupGasDataWithTimeOfApi
import com.fenbelix.edf.premise.accounts.AdhocMeterBalancePresenter
import com.fenbelix.edf.payg.SelectedAccountFuelType
import com.fenbelix.edf.rating2.TimeProvider
import com.fenbelix.edf.di.factories.FuelTypeResolver
import com.fenbelix.edf.util2.formatUtrn
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AdHocTopUpConfirmationViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getFuelTypeFromAccountUseCase: SelectedAccountFuelType,
    private val paygHubDataProvider: AdhocMeterBalancePresenter,
    private val topUpFuelMapper: FuelTypeResolver,
    private val topupRepositoryType: TopupRepositoryType,
    private val currentTimeProvider: TimeProvider
) : FormViewModel(application, jarvis, schedulerProvider),
    AdHocTopUpConfirmationInputs,
    AdHocTopUpConfirmationOutputs {

    /**
     * Publish subjects replay nothing, so a view must subscribe to the matching output before the
     * input that feeds it is called, or that value is lost.
     */
    private val okButtonClicked: PublishSubject<Unit> = PublishSubject.create()
    private val setUpRecyclerView: PublishSubject<ArrayList<PaygConfirmationScreenDataModel>> =
        PublishSubject.create()
    private val setUpFuelsTopUpSuccessful: PublishSubject<Unit> = PublishSubject.create()
    private val setUpFuelsTopUpPending: PublishSubject<Unit> = PublishSubject.create()
    private val viewValuesSubject: PublishSubject<AdapterViewValues> = PublishSubject.create()
    private val navigate: PublishSubject<PaygItemState> = PublishSubject.create()

    /**
     * Both point at this instance, so a caller sees only the input side or only the output side
     * through these properties.
     */
    override val inputs: AdHocTopUpConfirmationInputs = this
    override val outputs: AdHocTopUpConfirmationOutputs = this

    fun submitTopUps(adhocTopUpConfirmationList: ArrayList<AdhocTopUpResponse>) {

        // Matching is exact and case-sensitive; entries whose fuelType is neither string are
        // skipped by every branch below but still reach the balance load.
        val isThereAnElecTopUp = adhocTopUpConfirmationList.any { it.fuelType == "Electricity" }
        val isThereAGasTopUp = adhocTopUpConfirmationList.any { it.fuelType == "Gas" }

        when {
            // In the mixed case the deadline is computed from the whole list, so a missing utrn on
            // an electricity entry also lengthens the gas deadline.
            isThereAnElecTopUp && isThereAGasTopUp -> {

                val gasTopupArray = adhocTopUpConfirmationList.filterTo(ArrayList()) { it.fuelType == "Gas" }

                val deadline = calculateDeadline(adhocTopUpConfirmationList)

                val gasTopupDataWithTimeOfApi = TopupGasDataWithTimeOfApi(gasTopupArray, deadline)
                topupRepositoryType.setGasTopUpData(gasTopupDataWithTimeOfApi)

                val electricityTopupArray = adhocTopUpConfirmationList.filterTo(ArrayList()) { it.fuelType == "Electricity" }

                val elecTopupData = TopupElecData(electricityTopupArray)
                topupRepositoryType.setElecTopUpData(elecTopupData)
            }

            isThereAnElecTopUp -> {

                val electricityTopupArray = adhocTopUpConfirmationList.filterTo(ArrayList()) { it.fuelType == "Electricity" }

                val elecTopupData = TopupElecData(electricityTopupArray)
                topupRepositoryType.setElecTopUpData(elecTopupData)
            }

            isThereAGasTopUp -> {

                val gasTopupArray = adhocTopUpConfirmationList.filterTo(ArrayList()) { it.fuelType == "Gas" }

                val deadline = calculateDeadline(adhocTopUpConfirmationList)

                val gasTopupDataWithTimeOfApi = TopupGasDataWithTimeOfApi(gasTopupArray, deadline)
                topupRepositoryType.setGasTopUpData(gasTopupDataWithTimeOfApi)
            }
        }

        // Runs after the repository writes for any list, even one with no recognised fuel; the
        // mapper derives a fuel type from the whole list and the provider is handed
        // viewValuesSubject to push into.
        paygHubDataProvider.loadAdhocBalance(
            viewValuesSubject,
            topUpFuelMapper.resolveFuelType(adhocTopUpConfirmationList),
            BalanceDataModel()
        )
    }

    override fun onOkClicked() {
        okButtonClicked.onNext(Unit)
    }

    override fun observeOkButtonClicked(): Observable<Unit> {
        return okButtonClicked.observeOnUiAndHide()
    }

    override fun observeTopUpSuccessful(): Observable<Unit> {
        return setUpFuelsTopUpSuccessful.observeOnUiAndHide()
    }

    override fun observeFuelsTopUpPending(): Observable<Unit> {
        return setUpFuelsTopUpPending.observeOnUiAndHide()
    }

    override fun observeRecyclerView(): Observable<ArrayList<PaygConfirmationScreenDataModel>> {
        return setUpRecyclerView.observeOnUiAndHide()
    }

    /**
     * Each response becomes a row once its account's fuel type arrives; rows are sorted and
     * emitted right after the loop, so only lookups that emit while subscribe runs end up in the
     * list and in the outcome.
     */
    override fun confirmAdHocTopUps(adHocTopUpConfirmationList: ArrayList<AdhocTopUpResponse>) {
        val results = arrayListOf<PaygConfirmationScreenDataModel>()
        var allSuccessful = true
        adHocTopUpConfirmationList.forEach { adhoc ->
            getFuelTypeFromAccountUseCase.getFuelTypeForAccount(adhoc.account)
                .subscribe(
                    Consumer<String?> { fuelType ->
                        val status = PaygConfirmationScreenDataModel(
                            fuelType = fuelType,
                            utrn = formatUtrn(adhoc.utrn ?: ""),
                            credit = adhoc.paymentAmount.toString(),
                            isSuccess = adhoc.status
                        )

                        // stays true only while every top-up so far succeeded
                        if (allSuccessful) {
                            allSuccessful = status.isSuccess
                        }

                        // Example: statuses true, false, true log complete, pending, pending,
                        // because the flag never returns to true after the first failure.
                        if (allSuccessful) {
                            trackCompleteEvent(fuelType)
                        } else if (!allSuccessful) {
                            trackPendingEvent(fuelType ?: "", adhoc.utrn)
                        }

                        results.add(status)
                    },
                    object : Consumer<Throwable> {
                        // A failed lookup is only logged: no row is added and the overall flag is
                        // left as it was.
                        override fun accept(error: Throwable) {
                            jarvis.logError("Failed to retrieve TopUp Confirmation", error)
                        }
                    }
                )
                .addTo(subscriptions)

        }
        // Sorting by formatted utrn makes display order independent of the order the lookups
        // completed.
        results.sortWith(Comparator { first, second ->
            compareValues(first.utrn, second.utrn)
        })
        setUpRecyclerView.onNext(results)
        // One outcome for the batch: pending if any delivered row failed, otherwise successful,
        // which includes an empty list.
        if (allSuccessful) {
            setUpFuelsTopUpSuccessful.onNext(Unit)
        } else {
            setUpFuelsTopUpPending.onNext(Unit)
        }
    }

    override fun navigate(): Observable<PaygItemState> {
        return navigate.observeOnUiAndHide()

    }

    /**
     * PaygItemState.Empty is the target sent to navigate subscribers when the user goes home.
     */
    override fun goHome() = navigate.onNext(PaygItemState.Empty)

    /**
     * Deadline is now plus a window chosen by build flavor and by whether every entry has a
     * non-empty utrn. Example: in the edf flavor at now 1_000_000 with one entry lacking a utrn,
     * the result is 1_000_000 + 9_000_000 = 10_000_000; with all utrns present it would be
     * 4_600_000.
     */
    private fun calculateDeadline(adhocTopUpConfirmationList: ArrayList<AdhocTopUpResponse>): Long {

        val isEdf = BuildConfig.FLAVOR == "edf"
        val currentTime =
            when {
                !isEdf -> if (adhocTopUpConfirmationList.all { !it.utrn.isNullOrEmpty()}) twoMinuteDeadline() else fiveMinuteDeadline()
                else -> if (adhocTopUpConfirmationList.all { !it.utrn.isNullOrEmpty()}) oneHourDeadline() else twoAndHalfHourDeadline()
            }
        return currentTime
    }

    /**
     * Offsets share the unit of currentTimeProvider.now(); the named windows hold when that unit
     * is milliseconds.
     */
    private fun twoAndHalfHourDeadline(): Long =
        currentTimeProvider.now() + 9_000_000L

    private fun oneHourDeadline(): Long =
        currentTimeProvider.now() + 3_600_000L

    private fun twoMinuteDeadline(): Long =
        currentTimeProvider.now() + 120_000L

    private fun fiveMinuteDeadline(): Long =
        currentTimeProvider.now() + 300_000L

    /**
     * A null or empty utrn counts as missing and selects the no-utrn variant.
     */
    private fun trackPendingEvent(fuelType: String, utrn: String?) {
        if (utrn.isNullOrEmpty()) {
            trackPendingNoUtrnEvent(fuelType)
        } else {
            trackPendingUtrnEvent(fuelType)
        }
    }

    /**
     * Only the exact strings Electricity and Gas log an event; any other or null fuel type logs
     * nothing, and the same holds for both pending trackers.
     */
    private fun trackCompleteEvent(fuelType: String?) {

        when (fuelType) {
            "Electricity" -> jarvis.logAnalyticsEvent(
                PaygTopUpStatusEvent(
                    electricityStatus = "complete"
                )
            )
            "Gas" -> jarvis.logAnalyticsEvent(
                GasTopUpStatusEvent(
                    gasStatus = "complete"
                )
            )
        }
    }

    private fun trackPendingUtrnEvent(fuelType: String?) {
        when (fuelType) {
            "Electricity" -> jarvis.logAnalyticsEvent(
                PaygTopUpStatusEvent(
                    electricityStatus = "pending - utrn available"
                )
            )
            "Gas" -> jarvis.logAnalyticsEvent(
                GasTopUpStatusEvent(
                    gasStatus = "pending - utrn available"
                )
            )
        }
    }


    private fun trackPendingNoUtrnEvent(fuelType: String?) {
        when (fuelType) {
            "Electricity" -> jarvis.logAnalyticsEvent(
                PaygTopUpStatusEvent(
                    electricityStatus = "pending - no utrn"
                )
            )
            "Gas" -> jarvis.logAnalyticsEvent(
                GasTopUpStatusEvent(
                    gasStatus = "pending - no utrn"
                )
            )
        }
    }

    /**
     * Disposes the balance provider's work before delegating to the base implementation.
     */
    override fun onCleared() {
        paygHubDataProvider.dispose()
        super.onCleared()
    }
}
