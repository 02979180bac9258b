/*
 * Runs a top-up form. It checks a typed amount, keeps the last valid one in topUpAmount, and sends
 * results to the view through one PublishSubject per output. emitTopUpAccount and addTopUpAccounts
 * fetch account statuses, take the first account whose first contract matches the fuel, and build
 * an Account with that number and topUpAmount plus ".00". onResume restores the input text from
 * topUpAmount and hides the add-other-fuel button when the filtered accounts number fewer than
 * two. Every subscription made here is added to the shared subscriptions container.
 */
package com.fenbelix.edf.h.fuel

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.analytics.event.PaygTopUpEvent
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.payg.FilterSmets2Accounts
import com.fenbelix.edf.data.remote.model.request.payments.Account
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class TopUpPresenter @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        private val getAccountStatusUseCase: AccountStatusRepository,
        private val filterSmets2AccountsUseCase: FilterSmets2Accounts
) : FormViewModel(application, jarvis, schedulerProvider), TopUpInputs, TopUpOutputs {

    /**
     * The presenter serves as both its own inputs and outputs, so callers reach the same instance
     * either way.
     */
    override val inputs: TopUpInputs = this
    override val outputs: TopUpOutputs = this

    /**
     * Each subject is a PublishSubject, so a view that subscribes late misses earlier values;
     * onResume re-emits the input and amount text so a returning view gets them again.
     */
    private val setInputValueSubject: PublishSubject<String> = PublishSubject.create()
    private val setTopUpAmountSubject: PublishSubject<String> = PublishSubject.create()
    private val setBalanceTimeStringSubject: PublishSubject<String> = PublishSubject.create()
    private val setBalanceStringSubject: PublishSubject<String> = PublishSubject.create()
    private val enableButtonsSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val showInputErrorSubject: PublishSubject<Boolean> = PublishSubject.create()
    private val confirmTopUpSubject: PublishSubject<ArrayList<Account>> = PublishSubject.create()
    private val hideAddOtherFuelButtonSubject: PublishSubject<Unit> = PublishSubject.create()
    private val resetTogglesSubject: PublishSubject<Unit> = PublishSubject.create()
    private val hideBalanceViewSubject: PublishSubject<Unit> = PublishSubject.create()
    private val navigateToOtherFuelTopUpSubject: PublishSubject<Account> = PublishSubject.create()

    /**
     * Views subscribe to these wrapped streams and never to the subjects directly, so nothing
     * outside the presenter can push values.
     */
    override fun observeResetToggles(): Observable<Unit> = resetTogglesSubject.observeOnUiAndHide()

    override fun observeTopUpAmountString(): Observable<String> = setTopUpAmountSubject.observeOnUiAndHide()

    override fun observeShowInputError(): Observable<Boolean> = showInputErrorSubject.observeOnUiAndHide()

    override fun observeEnableButtons(): Observable<Boolean> = enableButtonsSubject.observeOnUiAndHide()

    override fun observeInputValue(): Observable<String> = setInputValueSubject.observeOnUiAndHide()

    override fun observeConfirmTopUp(): Observable<ArrayList<Account>> = confirmTopUpSubject.observeOnUiAndHide()

    override fun observeBalanceString(): Observable<String> = setBalanceStringSubject.observeOnUiAndHide()

    override fun observeBalanceTimeString(): Observable<String> = setBalanceTimeStringSubject.observeOnUiAndHide()

    override fun observeHideBalanceView(): Observable<Unit> = hideBalanceViewSubject.observeOnUiAndHide()

    override fun observeNavigateToOtherFuelTopUp(): Observable<Account> = navigateToOtherFuelTopUpSubject.observeOnUiAndHide()

    override fun observeHideAddOtherFuelButton(): Observable<Unit> {
        return hideAddOtherFuelButtonSubject.observeOnUiAndHide()
    }

    /**
     * Holds the last amount that passed validation, with 0 meaning none yet. A later invalid or
     * empty input does not reset it, so accounts built afterwards carry the previous valid value.
     */
    private var topUpAmount = 0

    /**
     * Accepts whole numbers from 1 to 250 inclusive: "250" passes, while "0" and "251" fail.
     * Non-numeric text makes toInt throw NumberFormatException instead of returning false.
     */
    private fun isValidAmount(s: String) = s.toInt() in 1..250

    /**
     * For "30", topUpAmount becomes 30, "30" is shown, the error is hidden and the buttons are
     * enabled. For "300", " -" is shown, the error is shown, the buttons are disabled and
     * topUpAmount stays as it was.
     */
    override fun onInputChanged(input: String) {
        if (input.isNotEmpty()) {
            if (isValidAmount(input)) {
                topUpAmount = input.toInt()
                setTopUpAmountSubject.onNext(input)
            } else {
                setTopUpAmountSubject.onNext(" -")
            }

            showInputErrorSubject.onNext(!isValidAmount(input))
            enableButtonsSubject.onNext(isValidAmount(input))

        } else {
            // Empty input blanks the amount and disables the buttons, but it sends nothing on the
            // error stream, so any error state shown earlier stays as it was.
            setTopUpAmountSubject.onNext(" -")
            enableButtonsSubject.onNext(false)
        }
    }

    /**
     * Kotlin's first with a predicate throws NoSuchElementException if no account's first contract
     * matches fuelType. first() on an empty contracts list throws the same exception.
     */
    override fun emitTopUpAccount(fuelType: FuelType) {
        getAccountStatusUseCase.getAccountStatuses().subscribe(
                { accountStatusUiModel ->
                    val account: AccountStatusUiModel = accountStatusUiModel.first { it.contracts.first().fuelType == fuelType }
                    // The amount is whole units plus ".00": a topUpAmount of 25 gives "25.00", and
                    // 0 gives "0.00" when no valid amount has been entered.
                    val topUpAccount = Account(account.accountNumber, topUpAmount.toString() + ".00")
                    navigateToOtherFuelTopUpSubject.onNext(topUpAccount)
                },
                { error ->
                    jarvis.logError("Error retrieving account status", error)
                }
        ).addTo(subscriptions)
    }

    /**
     * Appends the matching account to the caller's list in place, logs the analytics amounts, and
     * then emits that same list instance to confirm the top-up.
     */
    override fun addTopUpAccounts(topUpList: ArrayList<Account>, fuelType: FuelType) {
        getAccountStatusUseCase.getAccountStatuses().subscribe(
                { accountStatusUiModel ->
                    val account: AccountStatusUiModel = accountStatusUiModel.first { it.contracts.first().fuelType == fuelType }
                    val topUpAccount = Account(account.accountNumber, topUpAmount.toString() + ".00")
                    topUpList.add(topUpAccount)

                    // An amount stays empty for any fuel that has no entry in the list.
                    var elecAmount = ""
                    var gasAmount = ""

                    // With one entry, its amount goes to fuelType. With two, index 0 is taken as
                    // the other fuel: adding electricity at "20.00" to [gas "10.00"] gives
                    // elecAmount "20.00" and gasAmount "10.00". Three or more entries leave both
                    // amounts empty.
                    if (topUpList.size == 1) {
                        when (fuelType) {
                            FuelType.ELECTRICITY -> elecAmount = topUpList.first().paymentAmount ?: ""
                            FuelType.GAS -> gasAmount = topUpList.first().paymentAmount ?: ""
                        }
                    } else if (topUpList.size == 2) {
                        // The account just added for the given fuel type is the second one
                        when (fuelType) {
                            FuelType.ELECTRICITY -> {
                                elecAmount = topUpList[1].paymentAmount ?: ""
                                gasAmount = topUpList[0].paymentAmount ?: ""
                            }
                            FuelType.GAS -> {
                                gasAmount = topUpList[1].paymentAmount ?: ""
                                elecAmount = topUpList[0].paymentAmount ?: ""
                            }
                        }
                    }

                    jarvis.logAnalyticsEvent(PaygTopUpEvent(elecAmount, gasAmount))

                    confirmTopUpSubject.onNext(topUpList)
                },
                { error ->
                    jarvis.logError("Error retrieving account status", error)
                }
        ).addTo(subscriptions)
    }

    /**
     * A null balanceViewValues, or a fuel other than electricity or gas, gives empty strings. An
     * empty balance hides the balance view and sends no date. A non-empty balance is sent even
     * when its date is empty.
     */
    override fun setPaymentAmounts(fuelType: FuelType, balanceViewValues: BalanceViewValues?) {
        val amountString: String
        val dateString: String
        when (fuelType) {
            FuelType.ELECTRICITY -> {
                amountString = balanceViewValues?.elecBalance ?: ""
                dateString = balanceViewValues?.elecWfResponseTime ?: ""
            }
            FuelType.GAS -> {
                amountString = balanceViewValues?.gasBalance ?: ""
                dateString = balanceViewValues?.gasWfResponseTime ?: ""
            }
            else -> {
                amountString = ""
                dateString = ""
            }
        }
        if (amountString.isEmpty()) {
            hideBalanceViewSubject.onNext(Unit)
        } else {
            setBalanceStringSubject.onNext(amountString)
            setBalanceTimeStringSubject.onNext(dateString)
        }
    }

    override fun onResume() {
        super.onResume()

        // A stored 0 restores an empty field and " -"; otherwise, for example, 40 restores "40" in
        // both the field and the amount label.
        setInputValueSubject.onNext(if (topUpAmount == 0) "" else topUpAmount.toString())
        setTopUpAmountSubject.onNext(if (topUpAmount == 0) " -" else topUpAmount.toString())

        // Fetches statuses on every resume, passes them through filterSmets2AccountsUseCase, and
        // hides the add-other-fuel button when fewer than two accounts remain. The inner
        // subscription is added to subscriptions on its own, and each stage logs its own errors.
        getAccountStatusUseCase.getAccountStatuses().subscribe(
                { accountStatusUiModels ->
                    filterSmets2AccountsUseCase.filter(accountStatusUiModels).subscribe(
                            { accountStatusUiModels ->
                                if (accountStatusUiModels.size < 2) {
                                    hideAddOtherFuelButtonSubject.onNext(Unit)
                                }
                            },
                            { error ->
                                jarvis.logError("Error filtering smets2 accounts", error)
                            }
                    ).addTo(subscriptions)
                },
                { error ->
                    jarvis.logError("Error retrieving account status", error)
                }
        ).addTo(subscriptions)
    }
}
