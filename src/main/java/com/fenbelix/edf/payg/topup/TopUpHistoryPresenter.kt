/*
 * Drives the top-up history screen. Each resume fetches the history, keeps it in topUps, and emits
 * either the list or an empty signal. When the list is not empty, it also emits whether both gas
 * and electricity appear. filterTopUpsByFuel re-emits subsets of that stored list without fetching
 * again. loadFuelTypes runs separately: it reads account statuses, filters them through
 * filterSmets2AccountsUseCase, and emits a default fuel for an ad-hoc top up. trackTopUpSelected
 * only logs an analytics event.
 */
package com.fenbelix.edf.payg.topup

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.analytics.event.ViewPaymentEvent
import com.fenbelix.edf.adhoc.model.PaymentStatus
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.topup.request.FetchTopUpHistoryUseCase
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class TopUpHistoryPresenter @Inject constructor(application: Application,
                            jarvis: AppLogger, schedulerProvider: SchedulerProvider,
                            private val getAccountStatusUseCase: AccountStatusRepository,
                            private val getTopUpHistoryUseCase: FetchTopUpHistoryUseCase,
                            private val filterSmets2AccountsUseCase: FilterSmets2Accounts)
    : FormViewModel(application, jarvis, schedulerProvider),
      TopUpHistoryInputs, TopUpHistoryOutputs {

    override val inputs: TopUpHistoryInputs = this
    override val outputs: TopUpHistoryOutputs = this

    private val fuelTypeToggleSubject = PublishSubject.create<Boolean>()
    private val topUpHistoryErrorSubject = PublishSubject.create<Unit>()
    private val noTopUpHistorySubject = PublishSubject.create<Unit>()
    private val topUpHistorySubject = PublishSubject.create<List<TopUpUi>>()

    /**
     * Since these are PublishSubjects, observers attached after an emission miss it.
     * updateFuelTypeToggles is the only emitter of dualFuelSubject, and it always sends the same
     * value as fuelTypeToggleSubject.
     */
    private val dualFuelSubject = PublishSubject.create<Boolean>()
    private val adHocTopUpSubject = PublishSubject.create<FuelType>()

    /**
     * Starts empty, so filtering before the first load emits an empty list. Each successful load
     * replaces it, and a failed load leaves the last list in place.
     */
    private var topUps: MutableList<TopUpUi> = mutableListOf()


    /**
     * Called only after a non-empty history is emitted. For example, [GAS, GAS] emits false, while
     * [GAS, ELECTRICITY] emits true.
     */
    private fun updateFuelTypeToggles() {
        val fuelTypes = mutableListOf<FuelType>()
        topUps.forEach { fuelTypes.add(it.fuelType) }
        when (fuelTypes.contains(FuelType.GAS) && fuelTypes.contains(FuelType.ELECTRICITY)) {
            true -> {
                fuelTypeToggleSubject.onNext(true)
                dualFuelSubject.onNext(true)
            }
            false -> {
                fuelTypeToggleSubject.onNext(false)
                dualFuelSubject.onNext(false)
            }
        }
    }

    /**
     * Matches the exact, case-sensitive strings "Gas" and "Electricity". Any other value, such as
     * "gas" or "All", emits the whole stored list. Filtering never changes topUps itself.
     */
    fun filterTopUpsByFuel(fuelType: String) {
        when (fuelType){
            "Gas" -> topUpHistorySubject.onNext(topUps.filter { it.fuelType == FuelType.GAS})
            "Electricity" -> topUpHistorySubject.onNext(topUps.filter { it.fuelType == FuelType.ELECTRICITY})
            else -> topUpHistorySubject.onNext(topUps)
        }
    }

    /**
     * The fuel list is filled inside the subscription callbacks, and the choice is made there
     * once the filtered accounts have arrived.
     */
    override fun loadFuelTypes() {
        // Created once per call, so every emission of filtered accounts appends to this same list.
        val fuelTypes = mutableListOf<FuelType>()
        getAccountStatusUseCase
                .getAccountStatuses()
                .subscribe({
                    filterSmets2AccountsUseCase
                            .filter(it)
                            .subscribe({
                                // Each filtered account adds the fuel type of its first contract.
                                // For example, accounts with ELECTRICITY and GAS contracts emit
                                // ELECTRICITY, while a single GAS account emits GAS.
                                it.mapTo(fuelTypes) { it.contracts.first().fuelType}

                                // Dual fuel customers default to an electricity top up
                                when (fuelTypes.contains(FuelType.GAS) && fuelTypes.contains(FuelType.ELECTRICITY)){
                                    true -> adHocTopUpSubject.onNext(FuelType.ELECTRICITY)
                                    // Nothing is emitted when no fuel type has been collected.
                                    false -> fuelTypes.firstOrNull()?.let { adHocTopUpSubject.onNext(it) }
                                }
                            }, {
                                // Failures here and below are only logged, and no signal reaches
                                // the view.
                                jarvis.logError("Failed filter smets2 accounts", it)
                            })
                            .addTo(subscriptions)
                }, {
                    jarvis.logError("Failed retrieving account status", it)
                })
                .addTo(subscriptions)
    }

    override fun trackTopUpSelected(topUp: TopUpUi) {
        // Maps the fuel type and payment status to the lowercase labels carried by
        // ViewPaymentEvent.
        val fuelType = when (topUp.fuelType) {
            FuelType.GAS -> "gas"
            FuelType.ELECTRICITY -> "electricity"
        }
        val transactionStatus = when (topUp.transactionStatus) {
            PaymentStatus.SUCCESS -> "successful"
            PaymentStatus.FAILED -> "failed"
            PaymentStatus.PENDING_NO_UTRN -> "pending - no utrn"
            PaymentStatus.PENDING_UTRN -> "pending - utrn available"
        }
        jarvis.logAnalyticsEvent(ViewPaymentEvent(fuelType, transactionStatus))
    }

    /**
     * Every resume refetches the history. loadFuelTypes is not triggered from here, so the view
     * must call it.
     */
    override fun onResume() {
        super.onResume()
        loadTopUpHistory()
    }

    override fun observeNoTopUpHistory() = noTopUpHistorySubject.observeOnUiAndHide()

    override fun observeDualFuel() = dualFuelSubject.observeOnUiAndHide()

    override fun observeTopUpHistoryError() = topUpHistoryErrorSubject.observeOnUiAndHide()

    override fun observeTopUpHistory() = topUpHistorySubject.observeOnUiAndHide()

    override fun observeFuelTypeToggles() = fuelTypeToggleSubject.observeOnUiAndHide()

    override fun observeAdHocTopUp() = adHocTopUpSubject.observeOnUiAndHide()

    private fun loadTopUpHistory() {
        getTopUpHistoryUseCase
                .fetchTopUpHistory()
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    // An empty history becomes a new empty list, which leads to the no-history
                    // signal below.
                    topUps = if (it.history.isNotEmpty()) it.history as MutableList<TopUpUi> else mutableListOf()
                    if (topUps.isNotEmpty()){
                        // The list is emitted first and the fuel toggles after it.
                        topUpHistorySubject.onNext(topUps)
                        updateFuelTypeToggles()
                    }else{
                        noTopUpHistorySubject.onNext(Unit)
                    }
                }, {
                    // Only the error signal is emitted, so topUps keeps its previous contents.
                    topUpHistoryErrorSubject.onNext(Unit)
                    jarvis.logError("Error retrieving top up history", it)
                })
                .addTo(subscriptions)
    }
}
