package com.fenbelix.edf.lowbalance.destination

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.analytics.event.PaygLbaAmountEvent
import com.fenbelix.edf.lowbalancealert.SetLowBalanceAlertService
import com.fenbelix.edf.premise.accounts.FuelAccountNumberSource
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.payg.GetPaygAccounts
import com.fenbelix.edf.data.payg.LbaRequestAndResponseData
import com.fenbelix.edf.data.payg.LowBalanceAlertDataModel
import com.fenbelix.edf.data.payg.TitleWithIcon
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.di.presenters.LowBalanceMapper
import com.fenbelix.edf.topup.response.LowBalanceOutcome
import com.fenbelix.edf.topup.response.ResultSetLbaResponseUi
import com.fenbelix.edf.topup.response.SetLowBalanceAlertResponseUi
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.HashSet
import javax.inject.Inject

/**
 * Input and output streams are PublishSubjects, so an observer that subscribes late misses earlier
 * values.
 */
class LowBalanceAlertPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getFilteredAccountListUseCase: GetPaygAccounts,
    private val setLowBalanceAlertUseCase: SetLowBalanceAlertService,
    private val getAccountNumberOfSelectedAccountProvider: FuelAccountNumberSource,
    private val setLbaResponseToUiMapper: LowBalanceMapper,
) : FormViewModel(application, jarvis, schedulerProvider),
    LowBalanceAlertInputs,
    LowBalanceAlertOutputs {

    override val inputs: LowBalanceAlertInputs = this
    override val outputs: LowBalanceAlertOutputs = this

    private val updateTextSubject = PublishSubject.create<String>()
    private val previousAddedDataSubject = PublishSubject.create<LowBalanceAlertDataModel>()
    private val alreadyActiveAlertSubject = PublishSubject.create<LowBalanceAlertDataModel>()
    private val lowBalanceAmountSelectedSubject = PublishSubject.create<String>()
    private val enableButtonsSubject = PublishSubject.create<Boolean>()
    private val titleSubject = PublishSubject.create<TitleWithIcon>()
    private val navigationSubject = PublishSubject.create<LowBalanceAlertDestination>()
    private val hideAddOtherFuelButtonSubject = PublishSubject.create<Unit>()
    /**
     * Set only by selectLowBalanceAmount; until then it stays 0 and "0" is written into any alert
     * that is applied or saved.
     */
    private var selectedAmount: Int = 0
    private var isTwoFuel = false
    private var isUsingTheOfflineAccount = false

    private fun saveLowBalanceAlerts(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>, adapterViewValues: BalanceViewValues) {
        // Only send the valid lowbalancealert to the API.
        // Removing the data if it has lowbalancealert but no AutoTopup setup.
        val iterator = lowBalanceAlertArrayList.iterator()
        while (iterator.hasNext()) {
            val userData = iterator.next()
            // Compares against the literal strings "false" and "true", while this class itself
            // writes "X" and " " into these fields, so alerts it marks are never removed here.
            if (userData.hasAutoTopUpSet == "false" && userData.hasLowBalanceAlert == "true") {
                iterator.remove()
            }
        }

        // The set is pruned in place before the call, so the confirmation data holds the same
        // pruned set that was sent.
        val d = setLowBalanceAlertUseCase.setLowBalanceAlert(lowBalanceAlertArrayList).subscribe(
            { lbaServiceModel ->

                val response = setLbaResponseToUiMapper.toLowBalanceState(lbaServiceModel, adapterViewValues)
                navigationSubject.onNext(
                    LowBalanceAlertDestination.ConfirmLowBalanceAlertDestination(LbaRequestAndResponseData(lowBalanceAlertArrayList, response))
                )
            },
            { error ->
                jarvis.logError("Error setting up auto top-up", error)
                // A failed request still navigates, with a FAILURE outcome and an empty result
                // list, so the flow always reaches confirmation.
                navigationSubject.onNext(LowBalanceAlertDestination.ConfirmLowBalanceAlertDestination(
                    LbaRequestAndResponseData(
                        lowBalanceAlertArrayList,
                        SetLowBalanceAlertResponseUi(LowBalanceOutcome.FAILURE, ResultSetLbaResponseUi(arrayListOf()))
                    )
                ))
            }
        )
        d.addTo(subscriptions)
    }

    private fun publishTitle(fuelType: FuelType) {
        titleSubject.onNext(TitleWithIcon(fuelType.titleRes, fuelType.iconRes))
    }

    /**
     * Updates the selected amount of a low balance alert for the [fuelType]
     */
    override fun selectLowBalanceAmount(lowBalanceSelectedAmount: String, fuelType: FuelType) {
        // Throws NumberFormatException for text that is not an integer, before any button or text
        // update is emitted.
        selectedAmount = lowBalanceSelectedAmount.toInt()
        enableButtonsSubject.onNext(true)
        updateTextSubject.onNext(lowBalanceSelectedAmount)
        lowBalanceAmountSelectedSubject.onNext(lowBalanceSelectedAmount)
    }



    /**
     * Emits the low balance alert of the other fuel type.
     */
    override fun alreadyActiveAlert(): Observable<LowBalanceAlertDataModel> {
        return alreadyActiveAlertSubject.observeOnUiAndHide()
    }

    /**
     * It informs the amount which has been selected for alert.
     */
    override fun lowBalanceAmountSelected(): Observable<String> {
        return lowBalanceAmountSelectedSubject.observeOnUiAndHide()
    }

    override fun enableButtons(): Observable<Boolean> = enableButtonsSubject.observeOnUiAndHide()

    /**
     * Emits when the "Add Other Fuel" button has to be hidden.
     */
    override fun hideAddOtherFuelButton(): Observable<Unit> {
        return hideAddOtherFuelButtonSubject.observeOnUiAndHide()
    }

    override fun getTitle(): Observable<TitleWithIcon> = titleSubject.observeOnUiAndHide()

    override fun updateText(): Observable<String> = updateTextSubject.observeOnUiAndHide()

    override fun navigate(): Observable<LowBalanceAlertDestination> = navigationSubject.observeOnUiAndHide()

    /**
     * Publishes the title for [fuelType] and updates the screen elements.
     * In the add flow the state is taken from [lowBalanceAlertArrayList];
     * otherwise the filtered account list is loaded first.
     * This drives the "Add Other Fuel" button logic.
     * @param fuelType type of fuel set on the parent View Model.
     * @param lowBalanceAlertArrayList current list of fuels for the user.
     * @param fromAddFlow true means add flow.
     * @param isTwoFuels true means that the user already has two fuel types registered.
     */
    override fun loadFuelAlerts(
        fuelType: FuelType,
        lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>,
        fromAddFlow: Boolean,
        isTwoFuels: Boolean,
        usingTheOfflineAccount: Boolean,
    ) {
        isTwoFuel = isTwoFuels
        isUsingTheOfflineAccount = usingTheOfflineAccount
        publishTitle(fuelType)
        if (fromAddFlow) {
            if (lowBalanceAlertArrayList.size > 0) {
                // Only one entry, or the offline account, leaves nothing else to add, so the
                // button is hidden.
                if (lowBalanceAlertArrayList.size == 1 || isUsingTheOfflineAccount) {
                    // If there is only one fuel, or the offline account is used, hide the button
                    hideAddOtherFuelButtonSubject.onNext(Unit)
                }
                // firstOrNull gives null if no entry has this fuel type.
                val d = lowBalanceAlertArrayList.firstOrNull { it.fuelType == fuelType }
                // If the current fuel's alert is not already active, the button is hidden and the
                // other fuel's alert, if there is one, is emitted.
                if (d != null && !d.isAlreadyActive) {
                    hideAddOtherFuelButtonSubject.onNext(Unit)

                    lowBalanceAlertArrayList.firstOrNull { it.fuelType != fuelType }?.let {
                        alreadyActiveAlertSubject.onNext(it)
                    }
                }
                d?.let { previousAddedDataSubject.onNext(it) }
            }
        } else {
            // This subscription has no scheduler switch of its own; the outputs move to the UI
            // thread in observeOnUiAndHide.
            val d = getFilteredAccountListUseCase.getPaygAccounts()
                .subscribe(
                    { paygAccountList ->
                        if (paygAccountList.size < 2 || isTwoFuel || isUsingTheOfflineAccount) {
                            hideAddOtherFuelButtonSubject.onNext(Unit)
                        }
                        if (lowBalanceAlertArrayList.size > 0) {
                            // With one entry of this same fuel type, first finds no other fuel and
                            // throws inside onNext.
                            if (!lowBalanceAlertArrayList.first { it.fuelType != fuelType }.isAlreadyActive) {
                                alreadyActiveAlertSubject.onNext(
                                    lowBalanceAlertArrayList.first { it.fuelType != fuelType }
                                )
                            }
                        }
                    },
                    {
                        jarvis.logError("Error retrieving account status", it)
                    })
            d.addTo(subscriptions)
        }
    }

    override fun updatePreviousAddedData(): Observable<LowBalanceAlertDataModel> {
        return previousAddedDataSubject.observeOnUiAndHide()
    }

    /**
     * Applies the selected amount to the alerts in [lowBalanceAlertArrayList], either to the
     * existing alerts of [fuelType] or to the alert of its account, adding one if missing,
     * and then navigates to the Add other fuel screen.
     */
    override fun applyAmountToAlerts(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>, fuelType: FuelType, hasExistingAlert: Boolean) {
        if (hasExistingAlert) {
            // Updating the amount of the alert.
            for (userData in lowBalanceAlertArrayList) {
                if (userData.fuelType == fuelType) {
                    // Marks every entry of this fuel with "X" for an alert and " " for no auto
                    // top-up, matching the values used for new entries.
                    userData.lowBalanceAlertAmount = selectedAmount.toString()
                    userData.hasLowBalanceAlert = "X"
                    userData.hasAutoTopUpSet = " "
                }
            }
        } else {
            // Adding the new fuel alert to the local list.
            val accountNumber = getAccountNumberOfSelectedAccountProvider.getAccountNumberForFuel(fuelType).blockingGet()
            var exists = false
            for (userData in lowBalanceAlertArrayList) {
                // Matches by account number rather than by fuel type, so an entry for this account
                // is updated in place even if its fuel differs.
                if (userData.account == accountNumber) {
                    if (userData.lowBalanceAlertAmount != selectedAmount.toString()) {
                        userData.lowBalanceAlertAmount = selectedAmount.toString()
                    }
                    exists = true
                    break
                }
            }
            if (!exists) {
                // The new entry has isAlreadyActive false, the last constructor argument.
                lowBalanceAlertArrayList.add(
                    LowBalanceAlertDataModel(
                        accountNumber,
                        selectedAmount.toString(),
                        "X",
                        " ",
                        fuelType,
                        false
                    )
                )
            }
        }
        navigationSubject.onNext(
            LowBalanceAlertDestination.AddOtherFuelLowBalanceAlertDestination(lowBalanceAlertArrayList)
        )
    }

    override fun saveAlertSelection(lowBalanceAlertArrayList: HashSet<LowBalanceAlertDataModel>, fuelType: FuelType, fromEdit: Boolean, adapterViewValues: BalanceViewValues) {
        if (fromEdit) {
            // Updating the lowBalanceAlertArrayList because it is being edited
            for (userData in lowBalanceAlertArrayList) {
                if (userData.fuelType == fuelType) {
                    userData.lowBalanceAlertAmount = selectedAmount.toString()
                    userData.hasLowBalanceAlert = "X"
                    userData.hasAutoTopUpSet = " "
                }
            }

            // A fuel with no entry is reported as an empty string in the analytics event.
            val electricityAmount = lowBalanceAlertArrayList.firstOrNull { it.fuelType == FuelType.ELECTRICITY }?.lowBalanceAlertAmount.orEmpty()
            val gasAmount = lowBalanceAlertArrayList.firstOrNull { it.fuelType == FuelType.GAS }?.lowBalanceAlertAmount.orEmpty()
            jarvis.logAnalyticsEvent(
                PaygLbaAmountEvent(electricityAmount, gasAmount)
            )
        } else {
            // Adding the new fuel alert to the local list.
            val accountNumber = getAccountNumberOfSelectedAccountProvider.getAccountNumberForFuel(fuelType).blockingGet()
            var exists = false
            for (userData in lowBalanceAlertArrayList) {
                if (userData.account == accountNumber) {
                    if (userData.lowBalanceAlertAmount != selectedAmount.toString()) {
                        userData.lowBalanceAlertAmount = selectedAmount.toString()
                    }
                    exists = true
                    break
                }
            }
            // Analytics are logged only when a new entry is added; updating an existing account's
            // amount sends no event.
            if (!exists) {
                lowBalanceAlertArrayList.add(
                    LowBalanceAlertDataModel(
                        accountNumber,
                        selectedAmount.toString(),
                        "X",
                        " ",
                        fuelType,
                        false
                    )
                )

                val electricityAmount = lowBalanceAlertArrayList.firstOrNull { it.fuelType == FuelType.ELECTRICITY }?.lowBalanceAlertAmount.orEmpty()
                val gasAmount = lowBalanceAlertArrayList.firstOrNull { it.fuelType == FuelType.GAS }?.lowBalanceAlertAmount.orEmpty()
                jarvis.logAnalyticsEvent(
                    PaygLbaAmountEvent(electricityAmount, gasAmount)
                )
            }
        }
        // Runs on both branches, after the set has been updated, so the request carries the new
        // amount.
        saveLowBalanceAlerts(lowBalanceAlertArrayList, adapterViewValues)
    }

}
