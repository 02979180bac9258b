/*
 * Holds the amount and low-balance threshold the user types for one fuel, and enables the buttons
 * once both are non-zero. On confirm it writes them into a list of AdhocAutoTopUp entries and
 * passes that list on in a Destination. The view feeds typed values through the change handlers
 * and calls onAutoTopUpsLoaded, which records keepExistingList and shows existing entries; the
 * confirm and add-other-fuel actions then read that state. Results reach the view only through the
 * PublishSubject-backed outputs. The lists passed in are changed in place.
 */
package com.fenbelix.edf.autotopup

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.analytics.event.PaygAutoTopUpEvent
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.data.payg.AdhocAutoTopAmounts
import com.fenbelix.edf.data.payg.AdhocAutoTopUp
import com.fenbelix.edf.fuel.FuelType
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.util.ArrayList
import javax.inject.Inject

class AutoTopUpPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getAccountStatusUseCase: AccountStatusRepository,
    private val filterSmets2AccountsUseCase: FilterSmets2Accounts
) : FormViewModel(application, jarvis, schedulerProvider), AutoTopUpInputs,
    AutoTopUpOutputs {

    /**
     * Zero means not entered yet. Both this and autoTopUpAmount must be non-zero before the
     * buttons are enabled or the text is updated.
     */
    private var lowBalanceThreshold = 0
    private var autoTopUpAmount = 0
    /**
     * Set after the first HOME_FRAGMENT prefill, so a repeated load does not confirm again for
     * this presenter instance.
     */
    private var prefilledFromHome = false
    /**
     * Copied from the latest onAutoTopUpsLoaded call. When true, a non-editing confirm appends to
     * the list instead of clearing it.
     */
    private var keepExistingList = false

    /**
     * Both views point at this presenter, which implements both interfaces.
     */
    override val inputs: AutoTopUpInputs = this

    override val outputs: AutoTopUpOutputs = this

    /**
     * Each output wraps a private PublishSubject, so a view gets only events emitted after it
     * subscribes; nothing is replayed.
     */
    private val updatePreviousAddedDataSubject = PublishSubject.create<AdhocAutoTopUp>()
    override val updatePreviousAddedData: Observable<AdhocAutoTopUp>
        get() = updatePreviousAddedDataSubject.observeOnUiAndHide()

    private val enableButtonsSubject = PublishSubject.create<Boolean>()
    override val enableButtons: Observable<Boolean>
        get() = enableButtonsSubject.observeOnUiAndHide()

    private val updateTextSubject = PublishSubject.create<AdhocAutoTopAmounts>()
    override val updateText: Observable<AdhocAutoTopAmounts>
        get() = updateTextSubject.observeOnUiAndHide()

    private val hideAddOtherFuelButtonSubject = PublishSubject.create<Unit>()
    override val hideAddOtherFuelButton: Observable<Unit>
        get() = hideAddOtherFuelButtonSubject.observeOnUiAndHide()

    private val showOtherTextViewsSubject = PublishSubject.create<AdhocAutoTopUp>()
    override val showOtherTextViews: Observable<AdhocAutoTopUp>
        get() = showOtherTextViewsSubject.observeOnUiAndHide()

    private val navigateSubject = PublishSubject.create<Destination>()
    override fun navigate(): Observable<Destination> =
        navigateSubject.observeOnUiAndHide()

    override fun onAutoTopUpAmountChanged(autoTopUpAmt: String, balanceViewValues: BalanceViewValues?) {
        updateAutoTopUpAmount(autoTopUpAmt)
    }

    override fun onLowBalanceThresholdChanged(lowBalanceThreshold: String, balanceViewValues: BalanceViewValues?, fuelType: FuelType) {
        updateLowBalanceThreshold(lowBalanceThreshold)
    }

    override fun onAutoTopUpsLoaded(
        autoTopUpList: ArrayList<AdhocAutoTopUp>,
        fuelType: FuelType,
        editing: Boolean,
        twoFuels: Boolean,
        autoTopupSource: AutoTopUpSource,
        keepExistingList: Boolean
    ) {

        // Stored before any branch because the HOME_FRAGMENT path below calls
        // onConfirmAutoTopUpButtonClicked, which reads it.
        this.keepExistingList = keepExistingList

        if (editing) {
            if (autoTopUpList.size > 0) {
                // With a single saved entry there is no other fuel to add.
                if (autoTopUpList.size == 1) {
                    hideAddOtherFuelButtonSubject.onNext(Unit)
                }
                // firstOrNull gives null if no entry has this fuel type, as when the other fuel is
                // being added to an edited list.
                val current = autoTopUpList.firstOrNull { it.getFuelType() == fuelType }
                // Example: editing GAS in [ELECTRICITY, GAS] where GAS is not selected hides the
                // button and shows the ELECTRICITY entry.
                if (current != null && !current.isSelected()) {
                    hideAddOtherFuelButtonSubject.onNext(Unit)
                    // The other fuel's entry, if there is one, is shown.
                    autoTopUpList.firstOrNull { it.getFuelType() != fuelType }?.let {
                        showOtherTextViewsSubject.onNext(it)
                    }
                }
                // Sends the entry for fuelType so the view can prefill its fields; nothing is sent
                // when no entry matches.
                current?.let { updatePreviousAddedDataSubject.onNext(it) }
            }
        } else {
            when (autoTopupSource) {
                AutoTopUpSource.AUTO_TOPUP_FRAGMENT,
                AutoTopUpSource.MANAGE_FUEL_FRAGMENT,
                AutoTopUpSource.TURN_OFF_LBA_CONFIRMATION_FRAGMENT -> {
                    // Two nested subscriptions: account statuses first, then the filtered
                    // accounts. Both are added to subscriptions, and a failure in either is only
                    // logged.
                    getAccountStatusUseCase
                        .getAccountStatuses()
                        .subscribe(
                            {
                                filterSmets2AccountsUseCase
                                    .filter(it)
                                    .subscribe(
                                        {
                                            // Example: a single filtered account, or twoFuels set
                                            // to true, hides the add-other-fuel button.
                                            if (it.size < 2 || twoFuels) {
                                                hideAddOtherFuelButtonSubject.onNext(Unit)
                                            }

                                            // A non-empty list means one fuel is already set, so
                                            // the button is hidden and the entry of a different
                                            // fuel is shown; first needs such an entry to exist.
                                            if (autoTopUpList.size > 0) {
                                                hideAddOtherFuelButtonSubject.onNext(Unit)
                                                showOtherTextViewsSubject.onNext(autoTopUpList.first { it.getFuelType() != fuelType })
                                            }
                                        },
                                        { jarvis.logError("Error filtering smets2 accounts", it) }
                                    )
                                    .addTo(subscriptions)
                            },
                            { jarvis.logError("Error retrieving account status", it) }
                        )
                        .addTo(subscriptions)
                }
                AutoTopUpSource.HOME_FRAGMENT -> {
                    // Copies the stored values for fuelType into the presenter, with null becoming
                    // 0, and confirms at once with editing false. The list is therefore cleared,
                    // unless keepExistingList is set, and a fresh entry is added.
                    if (!prefilledFromHome && autoTopUpList.size > 0) {
                        autoTopUpAmount = autoTopUpList.first { it.getFuelType() == fuelType }.getAutoTopUpAmount()?.toInt() ?: 0
                        lowBalanceThreshold = autoTopUpList.first { it.getFuelType() == fuelType }.getLowBalanceThreshold()?.toInt() ?: 0
                        onConfirmAutoTopUpButtonClicked(autoTopUpList, fuelType, false, true)
                        prefilledFromHome = true
                    }
                }
            }
        }
    }

    /**
     * Writes the current amount and threshold into the list in place, then hands that same list to
     * OtherFuelAutoTopUpDestination.
     */
    override fun onOtherFuelAutoTopUpAdded(autoTopUpList: ArrayList<AdhocAutoTopUp>, fuelType: FuelType, editing: Boolean) {
        if (editing) {
            // When editing, every entry of fuelType is overwritten with the same values that
            // onConfirmAutoTopUpButtonClicked writes, and no entry is added.
            autoTopUpList.forEach {
                if (it.getFuelType() == fuelType) {
                    it.setLowBalanceThreshold(lowBalanceThreshold.toString())
                    it.setHasLowBalanceAlert(" ")
                    it.setHasAutoTopUpSet("X")
                    it.setAutoTopUpAmount(autoTopUpAmount.toString())
                    it.setTokenId("")
                }
            }
        } else {
            // The last constructor argument is true only when this is the first entry in the list.
            val firstEntry = autoTopUpList.size == 0
            autoTopUpList.add(AdhocAutoTopUp(getAccountNumberForFuel(fuelType), lowBalanceThreshold.toString(), " ", "X", autoTopUpAmount.toString(), "", fuelType, firstEntry))
        }
        navigateSubject.onNext(Destination.OtherFuelAutoTopUpDestination(autoTopUpList))
    }

    override fun onConfirmAutoTopUpButtonClicked(autoTopUpList: ArrayList<AdhocAutoTopUp>, fuelType: FuelType, editing: Boolean, prefilledData: Boolean) {

        // Index of a different-fuel entry to drop; -1 means none. If several entries qualify, the
        // last one wins.
        var replaceIndex = -1

        if (editing) {
            autoTopUpList.forEachIndexed { index, adhocAutoTopUp ->
                if (adhocAutoTopUp.getFuelType() == fuelType) {
                    adhocAutoTopUp.setLowBalanceThreshold(lowBalanceThreshold.toString())
                    adhocAutoTopUp.setAutoTopUpAmount(autoTopUpAmount.toString())
                    adhocAutoTopUp.setHasLowBalanceAlert(" ")
                    adhocAutoTopUp.setHasAutoTopUpSet("X")
                    adhocAutoTopUp.setTokenId("")
                } else {
                    // A different-fuel entry whose hasAutoTopUpSet value differs from the one
                    // written above is marked for removal.
                    if (adhocAutoTopUp.getHasAutoTopUpSet() != "X") {
                        replaceIndex = index
                    }
                }
            }
            // Example: editing ELECTRICITY in [ELECTRICITY, GAS] where GAS's value is not "X" sets
            // replaceIndex to 1 and leaves [ELECTRICITY]. A list of one entry is never shortened.
            if (autoTopUpList.size > 1 && replaceIndex != -1) {
                autoTopUpList.removeAt(replaceIndex)
            }
            // Logs the amount for each fuel, with an empty string for a fuel that has no entry.
            jarvis.logAnalyticsEvent(
                PaygAutoTopUpEvent(
                    autoTopUpList.firstOrNull { it.getFuelType() == FuelType.ELECTRICITY }?.getAutoTopUpAmount() ?: "",
                    autoTopUpList.firstOrNull { it.getFuelType() == FuelType.GAS }?.getAutoTopUpAmount() ?: ""
                )
            )
        } else {
            // Without keepExistingList, the list holds only the new entry afterwards, whatever it
            // held before.
            if (! keepExistingList) {
                autoTopUpList.clear()
            }
            // Built from the presenter's current fields. The account number comes from
            // getAccountNumberForFuel and can be empty.
            autoTopUpList.add(AdhocAutoTopUp(getAccountNumberForFuel(fuelType), lowBalanceThreshold.toString(), " ", "X", autoTopUpAmount.toString(), "", fuelType, true))
            jarvis.logAnalyticsEvent(
                PaygAutoTopUpEvent(
                    autoTopUpList.firstOrNull { it.getFuelType() == FuelType.ELECTRICITY }?.getAutoTopUpAmount() ?: "",
                    autoTopUpList.firstOrNull { it.getFuelType() == FuelType.GAS }?.getAutoTopUpAmount() ?: ""
                )
            )
        }

        // Both branches pass on the same list instance the caller gave, now changed.
        navigateSubject.onNext(Destination.ManageSavedCards(autoTopUpList))
    }

    // Returns the value captured by the subscription; empty if it has not emitted yet
    private fun getAccountNumberForFuel(fuelType: FuelType): String {
        var accountNumber = ""

        // Picks the first status whose first contract has fuelType; each later emission overwrites
        // accountNumber.
        getAccountStatusUseCase
            .getAccountStatuses()
            .subscribe({ accountStatusList ->
                accountNumber = accountStatusList.first { it.contracts.first().fuelType == fuelType }.accountNumber
            }, { jarvis.logError("Error retrieving account status", it) }).addTo(subscriptions)
        return accountNumber
    }

    private fun updateLowBalanceThreshold(lowBalanceThreshold: String) {
        // toInt throws NumberFormatException on an empty or non-numeric string, so callers must
        // pass digits only.
        this.lowBalanceThreshold = lowBalanceThreshold.toInt()
        // Example: threshold "5" with the amount still 0 emits false. A later amount of "20" emits
        // true and AdhocAutoTopAmounts(5, 20).
        if (this.lowBalanceThreshold != 0 && autoTopUpAmount != 0) {
            enableButtonsSubject.onNext(true)
            updateTextSubject.onNext(AdhocAutoTopAmounts(this.lowBalanceThreshold, autoTopUpAmount))
        } else {
            enableButtonsSubject.onNext(false)
        }
    }

    private fun updateAutoTopUpAmount(autoTopUpAmount: String) {
        // Mirrors updateLowBalanceThreshold with the two values swapped, and the same toInt rule
        // applies.
        this.autoTopUpAmount = autoTopUpAmount.toInt()
        if (lowBalanceThreshold != 0 && this.autoTopUpAmount != 0) {
            enableButtonsSubject.onNext(true)
            updateTextSubject.onNext(AdhocAutoTopAmounts(lowBalanceThreshold, this.autoTopUpAmount))
        } else {
            enableButtonsSubject.onNext(false)
        }
    }
}
