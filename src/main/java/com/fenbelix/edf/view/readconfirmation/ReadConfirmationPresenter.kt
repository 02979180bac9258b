/*
 * Presents the outcome of a submitted meter reading and decides where the user goes next.
 * loadReadConfirmation fetches a ReadConfirmationUiModel and turns it into title, text, balance
 * and direct debit emissions. It then looks up the account for another contract that still needs a
 * read, and if it finds one it points the shared destination field at it. The view's button
 * callbacks later run the app rating flow, which ends by emitting finish or the stored
 * destination. All outputs are PublishSubjects exposed through observeOnUiAndHide, so the view
 * must subscribe before loadReadConfirmation is called or early values are lost.
 */
package com.fenbelix.edf.view.readconfirmation

import android.app.Application
import android.content.res.Resources
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.account.selection.AccountResetUseCase
import com.fenbelix.edf.datetime.DateFormatter
import com.fenbelix.edf.meter.injection.AccountReadinessUseCase
import com.fenbelix.edf.meter.injection.AccountWithReadReadiness
import com.fenbelix.edf.meter.injection.GetAccountWithMetersUseCase
import com.fenbelix.edf.meter.injection.MeterReadingResetter
import com.fenbelix.edf.meter.injection.ReadConfirmationUseCase
import com.fenbelix.edf.rating2.DismissRatingUseCase
import com.fenbelix.edf.rating2.RateVersionUseCase
import com.fenbelix.edf.rating2.RecordRatingPromptUseCase
import com.fenbelix.edf.rating2.ShouldShowRatingUseCase
import com.fenbelix.edf.g.w.injection.PendingOpeningReadsProvider
import com.fenbelix.edf.di.usecase.AppStoreLinks as PlayStoreLinksProvider
import com.fenbelix.edf.domain.premise.model.contract.PaymentTypeIdUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.readconfirmation.ReadConfirmationAction as Destination
import com.fenbelix.edf.view.dashboard.readings.model.AccountUiModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.SubmittedState
import com.fenbelix.edf.view.readconfirmation.model.ReadConfirmationUiModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

/**
 * Serves as both its own input and output interface. Every Rx subscription made here is added to
 * the inherited subscriptions container.
 */
class ReadConfirmationPresenter @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getMeterReadingSubmissionResultUseCase: ReadConfirmationUseCase,
    private val getAccountWithDummyMetersUseCase: AccountReadinessUseCase,
    private val getAccountWithMetersUseCase: GetAccountWithMetersUseCase,
    private val hasPendingOpeningReadsUseCase: PendingOpeningReadsProvider,
    private val resetAccountWithAnyMetersUseCase: MeterReadingResetter,
    private val getShowAppRatingDialogUseCase: ShouldShowRatingUseCase,
    private val incrementCounterForRatingUseCase: DismissRatingUseCase,
    private val updateAppRatedEntryUseCase: RecordRatingPromptUseCase,
    private val resetCounterAndVersionForRatingUseCase: RateVersionUseCase,
    private val resources: Resources,
    private val dateTimeEvaluator: DateFormatter,
    private val resetEnergyAccountContract: AccountResetUseCase
) : FormViewModel(application, jarvis, schedulerProvider),
    ReadConfirmationView, ReadConfirmationViewModel {

    /**
     * Inputs and outputs are the same instance, so both views share state such as destination.
     */
    override val inputs: ReadConfirmationView
        get() = asReadConfirmationInputs()

    override val outputs: ReadConfirmationViewModel
        get() = asReadConfirmationOutputs()

    /**
     * Holds the confirmation title first and the body text second.
     */
    private val titleAndText = PublishSubject.create<Pair<String, String>>()
    private val directDebitAmount = PublishSubject.create<String>()
    /**
     * Pairs a string resource id for the debit or credit wording with the sanitised balance
     * amount.
     */
    private val balanceAmount = PublishSubject.create<Pair<Int, String>>()
    /**
     * Carries the next contract's lowercased division and its confirmation text, for the primary
     * button content.
     */
    private val dualFuelRead = PublishSubject.create<Pair<String, String>>()
    private val goToNextScreen = PublishSubject.create<Destination>()
    private val readConfirmationUiModelRetrieved = PublishSubject.create<ReadConfirmationUiModel>()
    private val showRateAppDialog = PublishSubject.create<Unit>()
    /**
     * Carries the store link to open when the user accepts the rating prompt.
     */
    private val openPlayStoreToRate = PublishSubject.create<PlayStoreLinksProvider>()

    /**
     * Every branch of loadReadConfirmation sets this to Dismiss, and it becomes MeterInput when
     * another contract still needs reading. The navigation paths read it, so loadReadConfirmation
     * must run before any button callback.
     */
    private lateinit var destination: Destination
    private var contract: Contract? = null

    override fun directDebitBalances(): Observable<String> =
        directDebitAmount.observeOnUiAndHide()

    override fun ratingDialogRequests(): Observable<Unit> =
        showRateAppDialog.observeOnUiAndHide()

    override fun openUrlRequests(): Observable<PlayStoreLinksProvider> =
        openPlayStoreToRate.observeOnUiAndHide()

    override fun accountBalances(): Observable<Pair<Int, String>> =
        balanceAmount.observeOnUiAndHide()

    override fun uiModels(): Observable<ReadConfirmationUiModel> =
        readConfirmationUiModelRetrieved.observeOnUiAndHide()

    override fun primaryButtonContent(): Observable<Pair<String, String>> =
        dualFuelRead.observeOnUiAndHide()

    override fun navigationActions(): Observable<Destination> =
        goToNextScreen.observeOnUiAndHide()

    override fun confirmationContent(): Observable<Pair<String, String>> =
        titleAndText.observeOnUiAndHide()

    /**
     * If the rating prompt is due, the account and meter readings are reset and the dialog is
     * shown instead of navigating, which leaves navigation to acceptRating or declineRating.
     * Otherwise the counter path navigates.
     */
    override fun openMeterInput() {
        getShowAppRatingDialogUseCase.shouldShowRating()
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                {
                    if (it) {
                        resetEnergyAccountContract.resetAccount()
                        clearMeters()
                        showRateAppDialog.onNext(Unit)
                    } else {
                        incrementRatingCounter(false)
                    }
                },
                {
                    // When the prompt status cannot be read, the user goes straight to the stored
                    // destination, skipping the counter, the account reset and meter clearing.
                    jarvis.logLocalError("Failed getting app rating dialog status", it)
                    goToNextScreen.onNext(destination)
                }
            ).addTo(subscriptions)
    }

    /**
     * Uses the same counter path as the no-prompt case, but ends with finish instead of
     * navigation.
     */
    override fun submitReadings() {
        incrementRatingCounter(true)
    }

    /**
     * Records the prompt, then opens the store listing before navigating.
     */
    override fun acceptRating() {
        updateAppRatedEntry(true)
    }

    /**
     * Records the prompt and navigates without opening the store.
     */
    override fun declineRating() {
        updateAppRatedEntry(false)
    }

    /**
     * A null contract skips the use cases entirely, including clearMeters and resetOnVersionChange, and
     * shows the generic submitted text.
     */
    fun loadReadConfirmation(contract: Contract?, singleAccountWithEnergyAccounts: Boolean) {
        if (contract == null) {
            jarvis.logError("Failed getting reading submission result - missing contract info")
            destination = Destination.Dismiss
            showSubmittedState()
            return
        }

        // On success the raw model is emitted first and the derived content after it. Either
        // outcome leaves destination at Dismiss until an account lookup finds another contract.
        getMeterReadingSubmissionResultUseCase.getReadConfirmation(
            contract,
            singleAccountWithEnergyAccounts
        )
            .compose(schedulerProvider.flowableIoSchedulers())
            .subscribe(
                {
                    readConfirmationUiModelRetrieved.onNext(it)
                    destination = Destination.Dismiss
                    showSubmissionState(it)
                }, {
                    jarvis.logLocalError("Failed getting reading submission result", it)
                    destination = Destination.Dismiss
                    showSubmittedState()
                }
            ).addTo(subscriptions)

        // Runs straight after subscribing rather than inside the result callbacks, so meter
        // readings are cleared whether the lookup succeeds or fails.
        clearMeters()

        // Errors here are only logged and do not change the confirmation shown.
        resetCounterAndVersionForRatingUseCase.resetOnVersionChange()
            .compose(schedulerProvider.completableComputationSchedulers())
            .subscribe(
                {},
                { jarvis.logLocalError("Failed resetting app review counter", it) }
            )
            .addTo(subscriptions)
    }

    /**
     * Pending opening reads decide the account source: the readiness use case's account when reads
     * are pending, otherwise the plain account-with-meters use case. refreshing is set true on
     * subscribe and false on completion, error or disposal.
     */
    private fun subscribeToPendingOpeningReads(
        model: ReadConfirmationUiModel,
        contractNumber: String,
    ) {
        hasPendingOpeningReadsUseCase.pendingOpeningReads()
            .doOnSubscribe { refreshing.onNext(true) }
            .doFinally { refreshing.onNext(false) }
            .compose(schedulerProvider.observableIoSchedulers())
            .subscribe(
                {
                    if (it.hasPendingOpeningReads) {
                        subscribeWithDummyMeters(model, contractNumber)
                    } else {
                        subscribeWithMeters(model, contractNumber)
                    }
                }, {
                    // On error no account lookup runs, so destination stays Dismiss.
                    jarvis.logLocalError("Failed getting pending opening reads", it)
                }
            ).addTo(subscriptions)
    }

    /**
     * Unwraps the account from AccountWithReadReadiness so that both sources feed the same
     * Single<AccountUiModel> path.
     */
    private fun subscribeWithDummyMeters(model: ReadConfirmationUiModel, contractNumber: String) =
        subscribeToAccountContracts(
            getAccountWithDummyMetersUseCase.execute().map(AccountWithReadReadiness::account),
            model,
            contractNumber
        )

    private fun subscribeWithMeters(model: ReadConfirmationUiModel, contractNumber: String) =
        subscribeToAccountContracts(getAccountWithMetersUseCase.execute(), model, contractNumber)

    /**
     * The map step works by side effect: it updates destination and contract and emits to
     * dualFuelRead, and the empty success consumer ignores its result. A null contracts list or no
     * qualifying contract emits nothing and leaves destination at Dismiss.
     */
    private fun subscribeToAccountContracts(
        accountSingle: Single<AccountUiModel>,
        model: ReadConfirmationUiModel,
        contractNumber: String
    ) = accountSingle
        .map { account ->
            account.contracts?.let { availableContracts ->
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
                // Picks the first contract that is neither the submitted contract nor one whose
                // first meter read has a previous read date of today: the meter still to read.
                val contract = availableContracts.firstOrNull {
                    val contractMatch = it.contract == contractNumber
                    // today uses yyyy-MM-dd with Locale.US, so only a previousMeterReadDate in
                    // exactly that form can match. A contract with no meter read details has a
                    // null date, counts as not read today, and can be picked. For example, with
                    // contracts A and B where A was submitted and B was not read today, B is
                    // picked.
                    val todayMatch = it.meterReadsDetails.firstOrNull()?.previousMeterReadDate ==
                        today
                    return@firstOrNull !contractMatch && !todayMatch
                }

                contract?.let {
                    // From here, openMeterInput and the rating callbacks navigate to this
                    // contract's meter input instead of dismissing.
                    destination = Destination.MeterInput(it)
                    this.contract = it

                    val division = it.meterReadsDetails.firstOrNull()?.division?.lowercase(Locale.US).orEmpty()
                    // These two use the submitted model, not the contract just found, while
                    // division comes from the found contract. For example, a submitted BILLABLE
                    // read whose end date is not today gives the found contract's division paired
                    // with the generic submitted text.
                    val isContractEndingSoon = isContractEndingSoon(model)
                    val confirmationText = buildConfirmationText(isContractEndingSoon, model)

                    dualFuelRead.onNext(division to confirmationText)
                }
            }
        }
        .subscribe(
            {},
            { jarvis.logLocalError("Failed getting account contracts", it) }
        )
        .addTo(subscriptions)

    /**
     * On success the account and meter readings are reset before finishing or navigating. On
     * failure that reset is skipped, but the user still finishes (submitReads true) or goes to
     * destination (false).
     */
    private fun incrementRatingCounter(submitReads: Boolean) {
        incrementCounterForRatingUseCase.dismiss()
            .compose(schedulerProvider.completableIoSchedulers())
            .subscribe({
                resetEnergyAccountContract.resetAccount()
                clearMeters()
                if (submitReads) finish.onNext(Unit) else goToNextScreen.onNext(destination)
            }, {
                jarvis.logLocalError("Failed incrementing app rating counter", it)
                if (submitReads) finish.onNext(Unit) else goToNextScreen.onNext(destination)
            }
            ).addTo(subscriptions)
    }

    /**
     * Navigation happens whether recording the prompt succeeds or fails.
     */
    private fun updateAppRatedEntry(openStoreForReviews: Boolean) {
        updateAppRatedEntryUseCase.recordPrompt()
            .compose(schedulerProvider.completableIoSchedulers())
            .subscribe({ emitDestination(openStoreForReviews) }, {
                jarvis.logLocalError("Failed update app rating data", it)
                emitDestination(openStoreForReviews)
            }
            ).addTo(subscriptions)
    }

    private fun emitDestination(openStoreForReviews: Boolean) {
        // The store request is pushed before the navigation emission, so observers receive it
        // first.
        if (openStoreForReviews) openPlayStoreToRate.onNext(PlayStoreLinksProvider("com.edf.mobile"))
        goToNextScreen.onNext(destination)
    }

    /**
     * Photo reads emit only the photo title and text, skipping balance and direct debit, while
     * other reads branch on submittedState. Every path ends by checking pending opening reads to
     * find the next contract.
     */
    private fun showSubmissionState(model: ReadConfirmationUiModel) {
        val isContractEndingSoon = isContractEndingSoon(model)
        val isOutsorted = SubmittedState.OUTSORTED == model.submittedState

        when {
            model.isPhotoRead -> {
                titleAndText.onNext(
                    resources.getString(R.string.confirmation_photo_accepted_title) to
                        resources.getString(R.string.confirmation_photo_accepted_text_default)
                )
            }
            else -> {
                val division = model.contract
                    .meterReadsDetails
                    .firstOrNull()
                    ?.division
                    ?.lowercase(Locale.US)
                    .orEmpty()

                // UNKNOWN falls to the empty branch, so no title or text is emitted for it here.
                when (model.submittedState) {
                    SubmittedState.BILLABLE -> {
                        titleAndText.onNext(buildTitleAndText(isContractEndingSoon, division, false))
                    }
                    SubmittedState.OUTSORTED -> {
                        titleAndText.onNext(buildTitleAndText(isContractEndingSoon, division, true))
                    }
                    SubmittedState.SUBMITTED -> {
                        // A positive balance uses the debit wording and anything else uses credit:
                        // 12.5 gives debit, while 0 or -3 gives credit.
                        val balanceTypeText = when {
                            model.accountBalance.toFloat() > 0 ->
                                R.string.confirmation_debit_text
                            else ->
                                R.string.confirmation_credit_text
                        }
                        balanceAmount.onNext(balanceTypeText to model.accountBalance.getSanitizedAmount())

                        val billDueDays = model.billDueDays
                        val confirmationText = buildAcceptedText(billDueDays)
                        titleAndText.onNext(
                            resources.getString(R.string.confirmation_accepted_title) to confirmationText
                        )
                    }
                    else -> {
                    }
                }

                // The direct debit amount is shown only for budget direct debit plans when the
                // contract end date is not today and the read was not outsorted. For example, a
                // BILLABLE budget read shows it, but an OUTSORTED one does not.
                if (model.payType.id == PaymentTypeIdUi.BUDGET_DIRECT_DEBIT) {
                    if (!isContractEndingSoon && !isOutsorted)
                        directDebitAmount.onNext(model.directDebitBalance.getSanitizedAmount())
                }
            }
        }

        subscribeToPendingOpeningReads(model, model.contract.contract)
    }

    /**
     * Fallback text used when there is no contract or the submission lookup fails.
     */
    private fun showSubmittedState() {
        titleAndText.onNext(
            resources.getString(R.string.confirmation_submitted_title) to
                resources.getString(R.string.confirmation_accepted_text_default)
        )
    }

    /**
     * Called after every load that has a contract and on the reset paths of the rating flow.
     */
    fun clearMeters() {
        resetAccountWithAnyMetersUseCase.resetMeterReadings()
    }

    /**
     * Builds the next contract's button text from the submitted model. Unlike showSubmissionState,
     * which emits nothing for UNKNOWN, this returns an empty string for it.
     */
    private fun buildConfirmationText(
        isContractEndingSoon: Boolean,
        model: ReadConfirmationUiModel
    ): String {
        return if (model.isPhotoRead) {
            resources.getString(R.string.confirmation_photo_accepted_text_default)
        } else {
            when (model.submittedState) {
                SubmittedState.BILLABLE -> {
                    buildDualSubmittedMessage(isContractEndingSoon)
                }
                SubmittedState.SUBMITTED -> {
                    val billDueDays = model.billDueDays
                    buildAcceptedText(billDueDays)
                }
                SubmittedState.OUTSORTED -> {
                    buildSubmittedMessage(isContractEndingSoon)
                }
                SubmittedState.UNKNOWN -> {
                    ""
                }
            }
        }
    }

    /**
     * Appends a suffix to the accepted text. A blank billDueDays such as "" or "  " adds the
     * no-billing-change sentence, while "14" formats the due-days string with 14.
     */
    private fun buildAcceptedText(billDueDays: String): String {
        return resources.getString(R.string.confirmation_accepted_text)
            .plus(
                if (billDueDays.isBlank())
                    resources.getString(R.string.confirmation_accepted_text_no_billing_change)
                else resources.getString(
                    R.string.confirmation_accepted_text_due_days,
                    billDueDays
                )
            )
    }

    /**
     * An end date of today takes priority over outsorting, so an outsorted read on a contract
     * ending today still gets the closing-meter title, formatted with the division.
     */
    private fun buildTitleAndText(
        isContractEndingSoon: Boolean,
        division: String,
        isOutsorted: Boolean
    ): Pair<String, String> = when {
        isContractEndingSoon ->
            resources.getString(R.string.confirmation_closing_meter_title, division) to
                resources.getString(R.string.confirmation_closing_meter_text)
        isOutsorted ->
            resources.getString(R.string.confirmation_outsorting_title) to
                resources.getString(R.string.confirmation_outsorting_text)
        else -> {
            resources.getString(R.string.confirmation_accepted_title) to
                resources.getString(R.string.confirmation_accepted_text)
                    .plus(resources.getString(R.string.confirmation_accepted_text_no_billing_change))
        }
    }

    /**
     * Used for OUTSORTED reads: the dual closing-meter text when the contract ends today,
     * otherwise the generic submitted text.
     */
    private fun buildSubmittedMessage(isContractEndingSoon: Boolean) = when {
        isContractEndingSoon -> resources.getString(R.string.confirmation_closing_meter_text_dual)
        else -> resources.getString(R.string.confirmation_submitted_text)
    }

    /**
     * Used for BILLABLE reads, with the same choice between the closing-meter and submitted texts.
     */
    private fun buildDualSubmittedMessage(isContractEndingSoon: Boolean) = when {
        isContractEndingSoon -> resources.getString(R.string.confirmation_closing_meter_text_dual)
        else -> resources.getString(R.string.confirmation_submitted_text)
    }

    /**
     * True only when dateTimeEvaluator.isTodayString accepts the first meter read's contract end
     * date as today. Any other date, earlier or later, gives false.
     */
    private fun isContractEndingSoon(model: ReadConfirmationUiModel): Boolean {
        // Uses first(), so a contract with no meter read details throws NoSuchElementException
        // here; from map the subscription's error consumer receives it, but from the submission
        // success path it is not caught locally.
        val contractEndDate = model.contract.meterReadsDetails.first().contractEndDate
        return dateTimeEvaluator.isTodayString(contractEndDate)
    }

    /**
     * Returns this, so callers get the same instance under the narrower interface.
     */
    fun asReadConfirmationInputs(): ReadConfirmationView = this

    fun asReadConfirmationOutputs(): ReadConfirmationViewModel = this
}
