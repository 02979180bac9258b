/*
 * Drives a list of accounts for one premise and routes the user from it. loadPremises fetches the
 * premise results on IO schedulers, records the count and the selected index, and emits whether
 * the selector is visible. It then resolves a splash state that either jumps to the dashboard or
 * publishes the selected premise's model. selectPremise sends PREPAY and UNKNOWN accounts to the
 * unsupported stream; other accounts log analytics and fetch navigation data. Results reach the
 * view only through PublishSubjects, so events that fire before the view subscribes are lost. The
 * index and count that loadPremises sets are read when an account is chosen, so loading should
 * come first.
 */
package com.fenbelix.edf.view.premiseselector.accounts

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.SelectAccountEvent
import com.fenbelix.edf.analytics.event.SelectPremisesEvent
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase
import com.fenbelix.edf.payg.SplashStateResolver
import com.fenbelix.edf.g.w.injection.NavigationAnalyticsUseCase
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.domain.premise.model.NavigationEnergyAccount
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdLocal
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.toVisibility
import com.fenbelix.edf.view.dashboard.readings.model.PremiseUIModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PremiseAccountsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getPremisesUseCase: PremiseResultSource,
    private val setFirebaseUserPropertiesUseCase: PremiseAnalyticsUseCase,
    private val getEnergyAccountsUseCase: NavigationAnalyticsUseCase,
    private val getNotificationSelectionIndexUseCase: SplashStateResolver
) : FormViewModel(application, jarvis, schedulerProvider), PremiseAccountsInputs,
    PremiseAccountsOutputs {

    /**
     * Picks the entry from the fetched premise list and is passed as the premise argument to
     * analytics and to the account lookup.
     */
    private var selectedPremiseIndex = 0
    /**
     * Size of the last fetched premise list. It stays 0 until a fetch succeeds and is used only in
     * SelectPremisesEvent.
     */
    private var premiseCount = 0

    /**
     * Both contracts resolve to this instance, which implements them.
     */
    override val inputs: PremiseAccountsInputs = this
    override val outputs: PremiseAccountsOutputs = this

    private val goToPremiseSelectorSubject = PublishSubject.create<Unit>()
    private val notifyAdapterSubject = PublishSubject.create<Unit>()
    private val goToDashboardSubject = PublishSubject.create<Unit>()
    private val goToSmartMeterUnsupportedSubject = PublishSubject.create<Unit>()
    private val goToUnsupportedAccountSubject = PublishSubject.create<PaymentTypeIdLocal>()
    private val selectAccountSubject = PublishSubject.create<Pair<Int, PaymentTypeIdLocal>>()
    private val dataLoadedSubject = PublishSubject.create<PremiseUIModel>()
    private val premiseSelectorVisibilitySubject = PublishSubject.create<Int>()
    /**
     * Carries the index of the account whose lookup failed, so the view can stop that row's
     * loading state.
     */
    private val hideLoadingSubject = PublishSubject.create<Int>()

    /**
     * Logs the premise selection first, then fetches navigation and analytics data for the current
     * premise and this account. On success it waits synchronously for trackPremise before logging
     * SelectAccountEvent, so the user properties are set before the account event is sent.
     */
    private fun navigateToPremiseAccount(accountIndex: Int) {
        jarvis.logAnalyticsEvent(SelectPremisesEvent(premiseCount, accountIndex, selectedPremiseIndex))
        getEnergyAccountsUseCase.getAnalyticsData(selectedPremiseIndex, accountIndex)
            .subscribe(
                {
                    val smNavigation = it.navigationEnergyAccount
                    val analyticsModel = it.selectAccountAnalyticsModel
                    setFirebaseUserPropertiesUseCase.trackPremise().blockingGet()
                    jarvis.logAnalyticsEvent(
                        SelectAccountEvent(
                            fuelType = analyticsModel.fuelType,
                            tariffName = analyticsModel.tariffName,
                            businessPartnerId = analyticsModel.businessPartnerId,
                            paymentType = analyticsModel.paymentType
                        )
                    )

                    // Any other navigation value emits nothing, so the screen stays where it is.
                    when (smNavigation) {
                        NavigationEnergyAccount.DASHBOARD -> goToDashboardSubject.onNext(Unit)
                        NavigationEnergyAccount.SMART_UNSUPPORTED -> goToSmartMeterUnsupportedSubject.onNext(
                            Unit
                        )
                        else -> Unit
                    }
                },
                {
                    // Shows the account error and releases the loading state only for the account
                    // that failed.
                    error.onNext(R.string.account_broken_error)
                    hideLoadingSubject.onNext(accountIndex)
                    jarvis.logLocalError("Error selecting account or premise", it)
                }
            ).addTo(subscriptions)
    }

    /**
     * Each observer moves emissions onto the main thread, and hide() stops callers from casting
     * back to the subject and pushing values.
     */
    fun observeDataLoaded(): Observable<PremiseUIModel> =
        dataLoadedSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeGoToDashboard(): Observable<Unit> =
        goToDashboardSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeGoToPremiseSelector(): Observable<Unit> =
        goToPremiseSelectorSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeGoToUnsupportedAccount(): Observable<PaymentTypeIdLocal> =
        goToUnsupportedAccountSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeHideLoading(): Observable<Int> =
        hideLoadingSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeNotifyAdapter(): Observable<Unit> =
        notifyAdapterSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    /**
     * Routes a tapped account by payment type. For example, PREPAY emits PREPAY on the
     * unsupported-account stream and does no lookup, while PAY_AS_YOU_GO and any unlisted type
     * take the analytics and navigation path.
     */
    fun selectPremise(accountIndex: Int, payType: PaymentTypeIdLocal) {
        when (payType) {
            PaymentTypeIdLocal.PAY_AS_YOU_GO -> navigateToPremiseAccount(accountIndex)
            PaymentTypeIdLocal.PREPAY -> goToUnsupportedAccountSubject.onNext(payType)
            PaymentTypeIdLocal.UNKNOWN -> goToUnsupportedAccountSubject.onNext(payType)
            else -> navigateToPremiseAccount(accountIndex)
        }
    }

    /**
     * A null index defers to the result. For example, if the result names index 2 of 3 premises,
     * then index 2 is used and the selector is shown. If the result names none, index 0 is used
     * and the selector is hidden.
     */
    fun loadPremises(premiseIndex: Int?) {

        // A non-null argument is stored before the fetch and overrides the index carried in the
        // result.
        premiseIndex?.let { selectedPremiseIndex = it }

        getPremisesUseCase.fetchPremiseResults()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ premiseResult ->
                premiseCount = premiseResult.premises.size

                // Without an index from the caller, fall back to the one in the result
                if (premiseIndex == null)
                    selectedPremiseIndex = premiseResult.selectedPremiseIndex ?: 0

                // Both a selected index and more than one premise are required. A single premise
                // always hides the selector.
                val showPremiseSelector =
                    premiseResult.selectedPremiseIndex != null && premiseResult.premises.size > 1
                premiseSelectorVisibilitySubject.onNext(showPremiseSelector.toVisibility())

                val premiseVm = premiseResult.premises[selectedPremiseIndex]

                // The splash state is resolved from the same result. A pending notification for a
                // found account skips publishing the premise model.
                getNotificationSelectionIndexUseCase.findSplashState(premiseResult)
                    .subscribe({
                        // A pending notification for a known account goes straight to the dashboard
                        if (it.notificationAccountId.isNotEmpty() && it.isAccountFound) {
                            goToDashboardSubject.onNext(Unit)
                        } else {
                            dataLoadedSubject.onNext(premiseVm)
                        }
                    }, {
                        // This uses the same message as the outer fetch failure, so the view
                        // cannot tell which step failed.
                        error.onNext(R.string.network_generic_error_message)
                        jarvis.logError("Error refreshing premises", it)
                    }).addTo(subscriptions)
                }, {
                    error.onNext(R.string.network_generic_error_message)
                    jarvis.logError("Error refreshing premises", it)
                }
            ).addTo(subscriptions)

    }

    /**
     * Only emits the navigation signal and changes no selection state.
     */
    fun showPremiseSelector() {
        goToPremiseSelectorSubject.onNext(Unit)
    }

    fun observePremiseSelectorVisibility(): Observable<Int> =
        premiseSelectorVisibilitySubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    fun observeSelectAccount(): Observable<Pair<Int, PaymentTypeIdLocal>> =
        selectAccountSubject.observeOn(schedulerProvider.mainThreadScheduler()).hide()

    /**
     * This observer goes through the observeOnUiAndHide helper rather than the explicit observeOn
     * and hide chain used above.
     */
    fun observeSmartMeterUnsupported(): Observable<Unit> =
        goToSmartMeterUnsupportedSubject.observeOnUiAndHide()
}
