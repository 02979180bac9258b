/*
 * Loads premises and turns the result into one-shot navigation events for the premise selection
 * screen. refreshPremises fetches premises and asks the splash state resolver whether a
 * notification points at a known account, then picks the account selector, the premise list or the
 * dashboard. selectPremise refreshes energy hub eligibility alongside a fresh premise fetch, then
 * either opens the account selector or loads navigation data for the premise's first account. Each
 * outcome is pushed into a private PublishSubject and exposed as a read-only stream observed on
 * the UI scheduler. Subscriptions are collected in the inherited subscriptions container.
 */
package com.fenbelix.edf.view.premiseselector

import android.app.Application

import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.SelectAccountEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.payg.SplashStateResolver
import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.g.w.injection.ResetEnergyHubUseCase
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.readings.model.PremiseResultUIModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PremiseSelectorViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getPremisesUseCase: PremiseResultSource,
    private val meterReadingRepository: DashboardRepository,
    private val getEnergyAccountsUseCase: NavigationAnalyticsUseCase,
    private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase,
    private val getNotificationSelectionIndexUseCase: SplashStateResolver,
    private val refreshEnergyHubEligibility: ResetEnergyHubUseCase
) : FormViewModel(application, jarvis, schedulerProvider), PremiseSelectorInputs, PremiseSelectorOutputs {

    /**
     * Publish subjects replay nothing, so an event pushed before the view subscribes to the
     * matching observe method is lost.
     */
    private val goToUnsupportedAccount = PublishSubject.create<PaymentTypeIdLocal>()
    private val goToSmartMeterUnsupported = PublishSubject.create<Unit>()
    private val goToEnergyHubComingSoon = PublishSubject.create<Unit>()
    /**
     * Carries a premise index, and every call site passes one through emitAccountIndex.
     */
    private val goToAccountSelector = PublishSubject.create<Int>()
    private val dataLoaded = PublishSubject.create<PremiseResultUIModel>()
    private val goToDashboard = PublishSubject.create<Unit>()
    /**
     * Carries the index of the premise whose selection failed.
     */
    private val hideLoading = PublishSubject.create<Int>()

    /**
     * A matched notification account takes priority, and otherwise the premise count decides. For
     * example, three premises with no match emit dataLoaded, one premise with two accounts opens
     * the account selector at 0, and one premise with one account goes to the dashboard.
     */
    fun refreshPremises() {
        subscriptions.add(
            getPremisesUseCase.fetchPremiseResults()
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                    { premiseResult ->
                        subscriptions.add(
                            getNotificationSelectionIndexUseCase.findSplashState(premiseResult).subscribe(
                                { result ->
                                    val premiseIndex = result.premiseIndex
                                    val isAccountFound = result.isAccountFound
                                    // The notification account id must be non-empty and the
                                    // account must be found; if either fails, only the premise
                                    // count decides.
                                    if (result.notificationAccountId.isNotEmpty() && isAccountFound) {
                                        emitAccountIndex(premiseIndex)
                                    } else if (premiseResult.premises.size > 1) {
                                        dataLoaded.onNext(premiseResult)
                                    } else if (premiseResult.premises.size == 1) {
                                        if (premiseResult.premises[0].accounts.size > 1) {
                                            emitAccountIndex(0)
                                        } else {
                                            goToDashboard.onNext(Unit)
                                        }
                                    }
                                },
                                { e ->
                                    jarvis.logError("Error refreshing premises", e)
                                }
                            )
                        )
                    },
                    { e ->
                        jarvis.logError("Error refreshing premises", e)
                    }
                )
        )
    }

    /**
     * Routes on the chosen premise once eligibility and premises are both refreshed. For example,
     * premise 2 with three accounts emits 2 to the account selector, while premise 2 with one
     * account calls getAnalyticsData(2, 0) and navigates by its result.
     */
    fun selectPremise(premiseIndex: Int) {
        subscriptions.add(
            Single.zip(
                refreshEnergyHubEligibility.resetEnergyHubEligibility(),
                getPremisesUseCase.fetchPremiseResults(),
                ModelCombiner
            )
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                    { premiseResult ->
                        if (premiseResult.premises[premiseIndex].accounts.size > 1) {
                            emitAccountIndex(premiseIndex)
                        } else {
                            subscriptions.add(
                                getEnergyAccountsUseCase.getAnalyticsData(premiseIndex, 0)
                                    .subscribe(
                                        {
                                            // Only DASHBOARD leads to the dashboard, and every
                                            // other navigation value leads to the smart meter
                                            // unsupported screen.
                                            when (it.navigationEnergyAccount) {
                                                NavigationEnergyAccount.DASHBOARD -> goToDashboard.onNext(Unit)
                                                else -> goToSmartMeterUnsupported.onNext(Unit)
                                            }
                                            // This is fire-and-forget: its result is not observed,
                                            // errors are only logged, and neither affects navigation.
                                            setFirebaseUserPropertiesUseCase.trackPremise().subscribe(
                                                {},
                                                { e -> jarvis.logError("Error tracking premise", e) }
                                            )
                                            // The analytics event is logged after the navigation
                                            // event is pushed, using the four fields of the
                                            // returned analytics model.
                                            jarvis.logAnalyticsEvent(
                                                SelectAccountEvent(
                                                    it.selectAccountAnalyticsModel.fuelType,
                                                    it.selectAccountAnalyticsModel.tariffName,
                                                    it.selectAccountAnalyticsModel.businessPartnerId,
                                                    it.selectAccountAnalyticsModel.paymentType

                                                )
                                            )
                                        },
                                        { e ->
                                            jarvis.logError("Error refreshing premises", e)
                                            // Loading is hidden only on failure, because the
                                            // success paths end in a navigation event instead.
                                            hideLoading.onNext(premiseIndex)
                                        }
                                    )
                            )
                        }

                    },
                    { e ->
                        jarvis.logError("Error refreshing premises", e)
                        // Reports the same index as a failure of the inner account lookup, so
                        // observers cannot tell which step failed.
                        hideLoading.onNext(premiseIndex)
                    }
                )
        )
    }

    /**
     * The view model implements both interfaces itself, so inputs and outputs are the same object.
     */
    override val inputs: PremiseSelectorInputs
        get() = this
    override val outputs: PremiseSelectorOutputs
        get() = this

    // Clears cached meter readings before opening the account selector for the given premise.
    private fun emitAccountIndex(index: Int) {
        meterReadingRepository.clearLocalData()
        goToAccountSelector.onNext(index)
    }

    fun observeGoToUnsupportedAccount(): Observable<PaymentTypeIdLocal> = goToUnsupportedAccount.observeOnUiAndHide()

    /**
     * hide wraps the subject, so subscribers cannot push values into it.
     */
    fun observeGoToDashboard() = goToDashboard.observeOn(schedulerProvider.ui()).hide()

    fun observeGoToSmartMeterUnsupported() = goToSmartMeterUnsupported.observeOnUiAndHide()

    fun observeGoToAccountSelector() = goToAccountSelector.observeOn(schedulerProvider.ui()).hide()

    fun observeDataLoaded() = dataLoaded.observeOn(schedulerProvider.ui()).hide()

    fun observeHideLoading(): Observable<Int> = hideLoading.observeOn(schedulerProvider.ui()).hide()

    // Keeps the premise result and ignores the eligibility refresh output.
    private object ModelCombiner : BiFunction<Unit, PremiseResultUIModel, PremiseResultUIModel> {
        override fun apply(state: Unit, premise: PremiseResultUIModel) = premise
    }
}
