/*
 * Loads the saved payment cards, attaches the auto top-up card to each auto top-up response, and
 * turns the responses into a confirmation screen state. loadAutoTopUpCards is the single entry
 * point. On success it emits the enriched list, then a title, an animation resource and the OK
 * button visibility from emitConfirmationState, and last logs a per-fuel status event from
 * sendAutoTopUpStatus. On failure it emits only a failure signal. All results go through
 * PublishSubjects exposed by the observe methods, so a view must subscribe before loading starts
 * or it misses the values.
 */
package com.fenbelix.edf.autotopup

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.adhoc.model.BalanceViewValues
import com.fenbelix.edf.analytics.event.ErrorDisplayedEvent
import com.fenbelix.edf.analytics.event.PaygAutoTopUpStatusEvent
import com.fenbelix.edf.confirmation.title.ConfirmationTitleData
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase
import com.fenbelix.edf.fuel.FuelType
import com.fenbelix.edf.topup.response.AutoTopUpResponseUi
import com.fenbelix.edf.topup.status2.AutoTopUpStatus
import com.fenbelix.edf.util2.messageOrUnknown
import com.fenbelix.edf.view.dashboard.payment.card.details.model.CardUiModel
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class AutoTopUpConfirmationViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getCardsUseCase: GetCardsUseCase,
    private val clearSavedCardsUseCase: PaymentDataClearCardsUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    AutoTopUpConfirmationInputs,AutoTopUpConfirmationOutputs {

    /**
     * The view model serves as its own inputs and outputs, so callers reach the same instance
     * through either property.
     */
    override val inputs: AutoTopUpConfirmationInputs = this
    override val outputs: AutoTopUpConfirmationOutputs = this

    /**
     * Each subject keeps no value. An event emitted before a view subscribes is lost, and a
     * subscriber sees only later events.
     */
    private val showConfirmation = PublishSubject.create<ArrayList<AutoTopUpResponseUi>>()
    private val showFailure = PublishSubject.create<Unit>()
    private val setTitle = PublishSubject.create<ConfirmationTitleData>()
    private val setAnimation = PublishSubject.create<Int>()
    private val setPrimaryOkButtonToVisible = PublishSubject.create<Boolean>()



    // Status per fuel: "success" when the threshold is below the balance (or no balance),
    // "pending" when above it, "failure" when equal; empty when that fuel is absent.
    private fun sendAutoTopUpStatus(
        autoTopUpResponseList: ArrayList<AutoTopUpResponseUi>, balanceValues1: BalanceViewValues?
        ) {

        // When no balance values are given, nothing is logged at all.
        balanceValues1?.let { balanceValues ->
            val gasData = autoTopUpResponseList.firstOrNull { it.fuelType == FuelType.GAS }
            val electricityData = autoTopUpResponseList.firstOrNull { it.fuelType == FuelType.ELECTRICITY }

            var newElecBalanceFloat: Float? = null
            var newGasBalanceFloat: Float? = null

            var gasStatus = ""
            var electricityStatus = ""

            // Balances are turned into Float so they compare directly with each threshold's Float
            // value.
            balanceValues.gasBalance?.let {
                newGasBalanceFloat = it.toFloat()
            }
            balanceValues.elecBalance?.let {
                newElecBalanceFloat = it.toFloat()
            }

            gasData?.let {

                    // Example: with threshold 5, a balance of 10 gives success, 3 gives pending
                    // and 5 gives failure. The !! is reached only with a non-null balance, thanks
                    // to the short-circuit null check on the left.
                    gasStatus =  if (newGasBalanceFloat == null || it.lowBalanceThreshold.toFloat() < newGasBalanceFloat!!) {
                        "success"
                    } else {
                        if (it.lowBalanceThreshold.toFloat() > newGasBalanceFloat!!) { "pending" } else {
                            "failure"
                        }
                    }

            }

            electricityData?.let {


                electricityStatus =  if (newElecBalanceFloat == null || it.lowBalanceThreshold.toFloat() < newElecBalanceFloat!!) {
                    "success"
                } else {
                    if (it.lowBalanceThreshold.toFloat() > newElecBalanceFloat!!) { "pending" } else {
                        "failure"
                    }
                }
            }


            // The event takes electricity first, then gas, so the argument order must match the
            // event's constructor.
            jarvis.logAnalyticsEvent(
                PaygAutoTopUpStatusEvent(electricityStatus, gasStatus)

            )
        }
    }

    /**
     * Picks the title, animation and OK button visibility from the states of the responses.
     * changeDeclined only switches between the set-up wording and the changed wording.
     */
    private fun emitConfirmationState(
        autoTopUp: ArrayList<AutoTopUpResponseUi>, changeDeclined: Boolean
    ) {

        val asList = ArrayList<AutoTopUpStatus>()

        // These defaults stay when no branch matches: title resource 0, animation 0 and the button
        // visible.
        var returnTitle = ConfirmationTitleData(0)
        var returnAnimation = 0
        var returnButton = true

        // With one response, its state alone decides. A lone FAILURE always gets the set-up
        // apology, whatever changeDeclined is.
        if (autoTopUp.size == 1) {
            val autoTopUpResponse = autoTopUp.first()
            when (autoTopUpResponse.state) {
                AutoTopUpStatus.SUCCESS_WITH_BALANCE, AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE -> {
                    returnTitle = ConfirmationTitleData(
                        if (changeDeclined) R.string.atu_confirmation_youve_changed else R.string.atu_confirmation_youve_set_up
                    )
                    returnAnimation = R.raw.auto_top_up_accepted
                }
                // A pending state hides the OK button and names the fuel that still needs
                // activating.
                AutoTopUpStatus.PENDING_WITH_ACTION -> {
                    returnTitle = ConfirmationTitleData(
                        R.string.atu_confirmation_activate_fuel_atu, autoTopUpResponse.fuelType
                    )
                    returnAnimation = R.raw.auto_top_up_declined
                    returnButton = false
                }
                AutoTopUpStatus.FAILURE -> {
                    returnTitle = ConfirmationTitleData(
                        R.string.atu_confirmation_sorry_cant_set_up
                    )
                    returnAnimation = R.raw.auto_top_up_declined
                }
            }
        } else if (autoTopUp.size > 1) {
            // Branches are checked top-down, so their order matters: uniform lists first, then the
            // mixed success and pending cases, then any FAILURE. For example, SUCCESS_WITH_BALANCE
            // plus PENDING_WITH_ACTION gives the activate-one-of title with the button hidden.
            // Adding a FAILURE to that list still gives the same result, because that mix is
            // checked before the FAILURE branch.
            when {
                autoTopUp.all { it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE } -> {
                    returnTitle = ConfirmationTitleData(
                        if (changeDeclined) R.string.atu_confirmation_youve_changed else R.string.atu_confirmation_youve_set_up
                    )
                    returnAnimation = R.raw.auto_top_up_accepted
                }
                autoTopUp.all { it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE } -> {
                    returnTitle = ConfirmationTitleData(
                        if (changeDeclined) R.string.atu_confirmation_youve_changed else R.string.atu_confirmation_youve_set_up
                    )
                    returnAnimation = R.raw.auto_top_up_accepted

                }
                autoTopUp.all { it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> {
                    returnTitle = ConfirmationTitleData(
                        R.string.atu_confirmation_activate_dual_fuel_atu
                    )
                    returnAnimation = R.raw.auto_top_up_declined
                    returnButton = false
                }
                autoTopUp.all { it.state == AutoTopUpStatus.FAILURE } -> {
                    returnTitle = ConfirmationTitleData(
                            if (changeDeclined) R.string.atu_confirmation_sorry_cant_change else R.string.atu_confirmation_sorry_cant_set_up
                        )
                    returnAnimation = R.raw.auto_top_up_declined
                }
                // A mix of the two success states counts as a dual success and takes the dual
                // wording.
                autoTopUp.any { it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE } && autoTopUp.any { it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE } -> {
                    returnTitle = ConfirmationTitleData(
                        if (changeDeclined) R.string.atu_confirmation_youve_changed_dual else R.string.atu_confirmation_youve_set_up_dual
                    )
                    returnAnimation = R.raw.auto_top_up_accepted

                }
                autoTopUp.any { it.state == AutoTopUpStatus.SUCCESS_WITH_BALANCE } && autoTopUp.any { it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> {
                    returnTitle = ConfirmationTitleData(
                            R.string.atu_confirmation_you_need_to_activate_one_of
                        )
                    returnAnimation = R.raw.auto_top_up_declined
                    returnButton = false
                }
                autoTopUp.any { it.state == AutoTopUpStatus.SUCCESS_WITHOUT_BALANCE } && autoTopUp.any { it.state == AutoTopUpStatus.PENDING_WITH_ACTION } -> {
                    returnTitle = ConfirmationTitleData(
                            R.string.atu_confirmation_you_need_to_activate_one_of
                        )
                    returnAnimation = R.raw.auto_top_up_declined
                    returnButton = false
                }
                // Reached only when some entry failed and no earlier mix matched, for example
                // SUCCESS_WITH_BALANCE plus FAILURE.
                autoTopUp.any { it.state == AutoTopUpStatus.FAILURE } -> {
                    returnTitle = ConfirmationTitleData(
                            if (changeDeclined) R.string.atu_confirmation_sorry_cant_change else R.string.atu_confirmation_sorry_cant_set_up
                        )
                    returnAnimation = R.raw.auto_top_up_declined
                }
            }
        } else if (autoTopUp.isEmpty()) {
            // An empty list is shown as a failure to set up or change.
            returnTitle = ConfirmationTitleData(
                if (changeDeclined) R.string.atu_confirmation_sorry_cant_change else R.string.atu_confirmation_sorry_cant_set_up
            )
            returnAnimation = R.raw.auto_top_up_declined
        }

        autoTopUp.forEach{
            asList.add(it.state)
        }

        // Title, animation and button are emitted in this order on every call.
        setTitle.onNext(returnTitle)
        setAnimation.onNext(returnAnimation)
        setPrimaryOkButtonToVisible.onNext(returnButton)

    }

    /**
     * isChanging becomes changeDeclined for the title choice. balanceValues1 is used only for the
     * analytics status.
     */
    fun loadAutoTopUpCards(
        autoTopUpResponseList: ArrayList<AutoTopUpResponseUi>,
        balanceValues1: BalanceViewValues?,
        isChanging: Boolean) {

        // Clears the saved cards first, then only the freshly loaded cards are passed on
        val combineSavedCardsUseCases = Single.zip(
            clearSavedCardsUseCase.clearCards(),
            getCardsUseCase.getCards(),
            object : BiFunction<Boolean, List<CardUiModel>, List<CardUiModel>> {
                // The clear result is ignored, but zip still needs it to succeed. If either call
                // fails, the error branch runs and only the failure is emitted.
                override fun apply(t1: Boolean, t2: List<CardUiModel>): List<CardUiModel> {
                    return t2
                }
            }
        )
        // refreshing goes true on subscribe and false when the Single ends, whether by success,
        // error or disposal. Threading comes from the schedulerProvider transformer.
        combineSavedCardsUseCases
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe({ listCardUiModel ->
                for (atu in autoTopUpResponseList) {
                    for (card in listCardUiModel) {
                        // Only cards whose isAutoTopUp is X, ignoring case, are linked. A response
                        // takes every such card that lists its account, so if several do, the last
                        // one in the list wins. Responses are changed in place, so the emitted
                        // list carries the card data, and a response with no matching card keeps
                        // whatever cardData it had before.
                        if (card.isAutoTopUp.equals("X",true)) {
                            for (acc in card.accounts) {
                                if (atu.account == acc) {
                                    atu.cardData = card
                                }

                            }
                        }
                    }
                }

                // The list is emitted before the title state and the analytics event.
                showConfirmation.onNext(autoTopUpResponseList)

                emitConfirmationState(autoTopUpResponseList, isChanging)
                sendAutoTopUpStatus(autoTopUpResponseList, balanceValues1)
            }, {
                // On error, the failure is logged and a failure event is emitted. No confirmation
                // or title is emitted.
                jarvis.logAnalyticsEvent(
                    ErrorDisplayedEvent(
                        it.messageOrUnknown(), "error while getting cards"
                    )
                )
                jarvis.logError("Failed getting Card", it)
                showFailure.onNext(Unit)
            }).addTo(subscriptions)
    }


    /**
     * Each observe method hands out its subject through observeOnUiAndHide, which comes from
     * FormViewModel.
     */
    override fun observeConfirmation(): Observable<ArrayList<AutoTopUpResponseUi>> {
        return showConfirmation.observeOnUiAndHide()

    }
    override fun observePrimaryOkButtonVisible(): Observable<Boolean> {
        return setPrimaryOkButtonToVisible.observeOnUiAndHide()
    }
    override fun observeFailure(): Observable<Unit> {
        return showFailure.observeOnUiAndHide()
    }

    override fun observeTitle(): Observable<ConfirmationTitleData> {
        return setTitle.observeOnUiAndHide()
    }

    override fun observeAnimation(): Observable<Int> {
        return setAnimation.observeOnUiAndHide()
    }
}
