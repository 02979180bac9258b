/*
 * Loads top-up account data and turns each result into screen updates: stored low-balance push
 * data is handled, the hub list is sorted and published, balances are requested and a home-screen
 * navigation may fire. Work starts in loadAccountStatus, which sends true to refreshing on
 * subscribe and false when the flow ends. Results leave through three PublishSubjects exposed with
 * observeOnUiAndHide; they replay nothing, so observers must subscribe before data arrives. The
 * navigated flag keeps home navigation from repeating, and onCleared disposes the balance
 * presenter.
 */
package com.fenbelix.edf.h.c0.payghub

import android.app.Application
import com.fenbelix.edf.adhoc.model.BalanceDataModel
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.adhoc.model.PaygHubDataModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.h.c0.payghub.confirmation.PaygFuelType
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.payg.TopupDataBuilder
import com.fenbelix.edf.payg.destination.TopUpEntryPoint
import com.fenbelix.edf.premise.accounts.AdhocMeterBalancePresenter
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PaygHubViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val paygHubDataProvider: AdhocMeterBalancePresenter,
    private val notificationRepository: NotificationPreferenceDataSource,
    private val getPaygHubDataUseCase: TopupDataBuilder
) : FormViewModel(application, jarvis, schedulerProvider), PaygHubInputs, PaygHubOutputs {

    /**
     * Handed to paygHubDataProvider.loadAdhocBalance as the target for balance values, then
     * exposed by observeAdapterViewValues.
     */
    private val adapterViewValues = PublishSubject.create<BalanceViewValues>()
    private val setUpRecyclerView = PublishSubject.create<ArrayList<PaygHubDataModel>>()
    private val navigateSubject = PublishSubject.create<PaygManageAction>()
    /**
     * Set by either home navigation helper and never reset, so later emissions or repeat
     * loadAccountStatus calls on this instance skip home navigation; low-balance push handling
     * ignores it.
     */
    private var navigated = false

    override val inputs: PaygHubInputs
        get() = this

    override val outputs: PaygHubOutputs
        get() = this

    /**
     * Only the exact string "Electricity" picks the electricity action; "Gas", any other value or
     * a different casing all map to the gas action.
     */
    private fun navigateToAutoTopupCard(fuelType: String) {
        navigateSubject.onNext(
            when (fuelType)  {
                "Electricity" -> PaygManageAction.ManageElectricityAction(
                    TopUpEntryPoint.HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD)
                else -> PaygManageAction.ManageGasAction(TopUpEntryPoint.HOME_FRAGMENT_UPDATE_AUTOTOPUP_CARD)
            }
        )
        navigated = true
    }

    /**
     * Same fuel mapping as navigateToAutoTopupCard, with the plain top-up entry point.
     */
    private fun navigateToTopup(fuelType: String) {
        if (fuelType == "Electricity") navigateSubject.onNext(PaygManageAction.ManageElectricityAction(
            TopUpEntryPoint.HOME_FRAGMENT_TOPUP))
        else navigateSubject.onNext(PaygManageAction.ManageGasAction(TopUpEntryPoint.HOME_FRAGMENT_TOPUP))
        navigated = true
    }

    /**
     * For each account with stored push data, picks the contract whose fuel code matches the push
     * fuel type and navigates to its top-up. If no contract matches, the push data is only cleared.
     */
    private fun processLowBalanceAlerts(accounts: List<AccountStatusUiModel>) {
        // Accounts without stored push data are skipped. With several such accounts, one action
        // can be emitted per account, and the navigated flag is neither checked nor set here.
        accounts.forEach { account ->
            notificationRepository.getPushNotificationData(account.accountNumber)?.let { pushNotificationData ->
                account.contracts.firstOrNull { pushNotificationData.pinpoint?.fuelType == it.fuelType.code }
                    ?.fuelType.let { fuelType ->
                        when (fuelType) {
                            FuelType.ELECTRICITY -> navigateSubject.onNext(PaygManageAction.ManageElectricityAction(
                                TopUpEntryPoint.LOW_BALANCE_ALERT_PUSH))
                            FuelType.GAS -> navigateSubject.onNext(PaygManageAction.ManageGasAction(
                                TopUpEntryPoint.LOW_BALANCE_ALERT_PUSH))
                            else -> { /* unknown fuel type */ }
                        }
                        // Clearing after emitting means stored push data is acted on once, even if
                        // loadAccountStatus runs again.
                        notificationRepository.clearNotificationData(account.accountNumber)
                    }
            }
        }
    }

    override fun observeAdapterViewValues(): Observable<BalanceViewValues> = adapterViewValues.observeOnUiAndHide()

    override fun loadAccountStatus(
        source: PaygDestination,
        homeFragmentFuelType: String,
    ) {
        // The refreshing pair brackets the subscription, so false is sent on completion, error or
        // disposal alike. Adding the subscription to subscriptions ties its lifetime to the view
        // model.
        getPaygHubDataUseCase
            .buildTopupData()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                { accountData ->
                    processLowBalanceAlerts(accountData.selectedAccountsList)
                    // Sorts in place by fuel type; lists of zero or one items skip the sort. The
                    // list emitted is the same instance accountData holds.
                    accountData.paygHubData.apply { if (size > 1) sortWith(SortComparator()) }
                        .let(setUpRecyclerView::onNext)
                    // Balances are asked for only once the list is out, so they land on the
                    // adapter it builds; always dual-fuel.
                    paygHubDataProvider.loadAdhocBalance(adapterViewValues, PaygFuelType.DUAL_FUEL, BalanceDataModel())
                    // Needs a non-empty fuel type and no earlier home navigation; only the two
                    // home sources navigate. It runs after the low-balance handling, so a push
                    // action is emitted first.
                    if (homeFragmentFuelType.isNotEmpty() && !navigated) {
                        when (source) {
                            PaygDestination.HOME_TOPUP -> navigateToTopup(homeFragmentFuelType)
                            PaygDestination.HOME_UPDATE_AUTO_TOPUP_CARD -> navigateToAutoTopupCard(homeFragmentFuelType)
                            else -> {}
                        }
                    }
                },
                { jarvis.logError("Failed to retrieve account status", it) }
            )
            .addTo(subscriptions)
    }

    override fun navigate(): Observable<PaygManageAction> = navigateSubject.observeOnUiAndHide()

    override fun observeSetUpRecyclerView(): Observable<ArrayList<PaygHubDataModel>> = setUpRecyclerView.observeOnUiAndHide()

    override fun onCleared() {
        // The presenter was handed adapterViewValues, so it is disposed before the base class
        // clean-up runs.
        paygHubDataProvider.dispose()
        super.onCleared()
    }
}
