/*
 * Runs the meter-reading screen's flow as a view model. startMeterReading chains a
 * next-best-action lookup, an account status fetch and a fuel model build. loadContract,
 * loadBalance and both submit methods each start a request chain of their own. Every chain is
 * added to subscriptions and reports through a private PublishSubject, which the matching observe
 * method hands out on the UI scheduler. Failures go to the error stream as a string resource or 0.
 * Because startMeterReading stores pendingReads and loadFuelUiModel reads it later,
 * startMeterReading must run first.
 */
package com.fenbelix.edf.fuel.presentation

import android.app.Application

import com.edf.mobile.R
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fenbelix.edf.analytics.event.ErrorMessageEvent
import com.fenbelix.edf.analytics.event.MeterReadingEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.premise.model.contract.AccountStatusUiModel
import com.fenbelix.edf.fuel.FuelUiModel
import com.fenbelix.edf.fuel2.FuelDataPresentationModel
import com.fenbelix.edf.meter.injection.FuelContractUseCase
import com.fenbelix.edf.meter.injection.FuelFromContractUseCase
import com.fenbelix.edf.meter.injection.MeterReadingStateLoader
import com.fenbelix.edf.meter.injection.SubmitMeterReadingUseCase
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.customeractivity.data.PremiseSearchUseCase as NextBestActionUseCase
import com.fenbelix.edf.view.dashboard.home.NextBestActionUiModel
import com.fenbelix.edf.view.dashboard.readings.help.MeterReadingHelpViewModel
import com.fenbelix.edf.view.dashboard.readings.input.PendingReads
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiModel
import com.fenbelix.edf.view.dashboard.readings.model.MeterSubmissionUiOutcome
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.EmailCredentials
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

/**
 * getContractStatusUseCase and getAccountUiStatusUseCase share the type AccountStatusRepository.
 * loadBalance reads from the first and loadAccountStatus from the second.
 */
class MeterReadingPresenter @Inject constructor(
        application: Application,
        jarvis: AppLogger,
        schedulerProvider: SchedulerProvider,
        submissionAnywaysUseCase: EmailCredentials,
        private val getContractStatusUseCase: AccountStatusRepository,
        private val submitMeterReadingUseCase: SubmitMeterReadingUseCase,
        private val refreshAndGetAccountUseCase: MeterReadingStateLoader,
        private val getFuelUiModelUseCase: FuelFromContractUseCase,
        private val getContractUseCase: FuelContractUseCase,
        private val nbaUseCase: NextBestActionUseCase,
        private val getAccountUiStatusUseCase: AccountStatusRepository)
    : MeterReadingHelpViewModel(application, jarvis, schedulerProvider),
        MeterReadingInputs, MeterReadingOutputs {

    /**
     * Both views point at this instance, so callers reach the input calls and the output streams
     * through the same presenter.
     */
    override val inputs: MeterReadingInputs = this
    override val outputs: MeterReadingOutputs = this
    /**
     * Set on every startMeterReading call, even to null. loadFuelUiModel needs it to be non-null
     * by the time the account status arrives.
     */
    private var pendingReads: PendingReads? = null

    /**
     * PublishSubjects replay nothing, so a screen that subscribes after an emission misses it.
     * Each subject is exposed read-only through its observe method.
     */
    private val loadMeterReadSubmitted = PublishSubject.create<MeterSubmissionUiModel>()
    private val loadErrorResponse = PublishSubject.create<FuelUiModel>()
    private val loadBalanceData = PublishSubject.create<AccountStatusUiModel>()
    private val submissionCancelled = PublishSubject.create<Unit>()
    private val submitAnywaySuccess = PublishSubject.create<Contract>()
    private val fuelUiModelRetrieved = PublishSubject.create<FuelUiModel>()
    private val contractRetrieved = PublishSubject.create<FuelUiAndContractModel>()


    /**
     * Uses the first meter read's division and falls back to the contract's opening division when
     * there are no reads. For example, reads with divisions X then Y give X, while an empty list
     * gives openingReadDivision.
     */
    private fun findDivision(contract: Contract): String = if (contract.meterReadsDetails.isNotEmpty()) {
        contract.meterReadsDetails.first().division
    } else {
        contract.openingReadDivision
    }

    /**
     * fuelKey is set before the contract check, so it changes even when the call ends in an error.
     */
    override fun startMeterReading(contract: Contract?, meterType: String, pendingReads: PendingReads?) {
        fuelKey = meterType
        this.pendingReads = pendingReads

        // A non-null contract starts the next-best-action, account status, fuel model chain, and a
        // failed lookup emits 0 and stops there. A null contract emits 0 without any request.
        contract?.let {
            nbaUseCase.getNextBestAction()
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .subscribe({
                        loadAccountStatus(contract, it)
                    }, {
                        error.onNext(0)
                    })
                    .addTo(subscriptions)
            return
        }
        error.onNext(0)

    }

    /**
     * refreshing turns on when the status request is subscribed and off when it ends, whether it
     * succeeds or fails.
     */
    private fun loadAccountStatus(contract: Contract, nextBestAction: NextBestActionUiModel) {
        getAccountUiStatusUseCase.getAccountStatuses()
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    // Only the first account status in the list is passed on.
                    loadFuelUiModel(contract, nextBestAction, it.first())
                }, {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving ContractStatus", true))
                    jarvis.logError("Failed  retrieving ContractLocalModel", it)

                    // A non-HTTP failure casts to null and takes the else branch, so only HTTP 401
                    // gets the details-specific message.
                    when ((it as? HttpException)?.code()) {
                        401 -> error.onNext(R.string.meter_reading_details_error)
                        else -> error.onNext(R.string.meter_reading_details_error_generic)
                    }
                })
                .addTo(subscriptions)

    }

    /**
     * Builds the presentation model from the status, the contract, the stored pendingReads and the
     * next-best action. If pendingReads is null, the IllegalStateException is thrown while the
     * argument is built, before any request starts.
     */
    private fun loadFuelUiModel(contract: Contract, nextBestAction: NextBestActionUiModel, accountStatus: AccountStatusUiModel) {
        getFuelUiModelUseCase
                .execute(FuelDataPresentationModel(accountStatus, contract, pendingReads
                        ?: throw IllegalStateException("Pending reads not provided"), nextBestAction))
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    // The fuel model reaches the screen through observeFuelUiModel, and a failure
                    // emits 0.
                    fuelUiModelRetrieved.onNext(it)
                }, {
                    error.onNext(0)
                })
                .addTo(subscriptions)
    }

    /**
     * observeOn moves delivery to the UI scheduler, and hide stops callers from casting back to
     * the subject and pushing values.
     */
    override fun observeContractRetrieved(): Observable<FuelUiAndContractModel> =
            contractRetrieved
                    .observeOn(schedulerProvider.ui())
                    .hide()

    /**
     * Pairs the given fuel model with the contract it resolves to, so observers of
     * observeContractRetrieved receive both together. Failures emit 0.
     */
    override fun loadContract(fuelUiModel: FuelUiModel) {
        getContractUseCase.execute(fuelUiModel)
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    contractRetrieved.onNext(FuelUiAndContractModel(fuelUiModel, it))
                }, {
                    error.onNext(0)
                })
                .addTo(subscriptions)
    }

    override fun observeFuelUiModel(): Observable<FuelUiModel> =
            fuelUiModelRetrieved
                    .observeOn(schedulerProvider.ui())
                    .hide()


    override fun observeSubmitAnywaySuccess(): Observable<Contract> =
            submitAnywaySuccess
                    .observeOn(schedulerProvider.ui())
                    .hide()

    override fun observeSubmissionCancelled(): Observable<Unit> =
            submissionCancelled
                    .observeOn(schedulerProvider.ui())
                    .hide()

    override fun observeErrorResponse(): Observable<FuelUiModel> =
            loadErrorResponse
                    .observeOn(schedulerProvider.ui())
                    .hide()

    override fun observeBalanceData(): Observable<AccountStatusUiModel> =
            loadBalanceData
                    .observeOn(schedulerProvider.ui())
                    .hide()

    override fun observeMeterReadSubmitted(): Observable<MeterSubmissionUiModel> =
            loadMeterReadSubmitted
                    .observeOn(schedulerProvider.ui())
                    .hide()

    /**
     * Fetches account statuses through getContractStatusUseCase and publishes the first one to
     * observeBalanceData, with refreshing on for the life of the request.
     */
    fun loadBalance() {
        getContractStatusUseCase.getAccountStatuses()
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({ response ->
                    loadBalanceData.onNext(response.first())
                }, {
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error retrieving balance", true))
                    // Only a local message is logged here; the throwable itself is not passed on.
                    jarvis.logLocalError("failed retrieving balance")
                    // HTTP 401 maps to the inputs message, and any other failure, HTTP or not,
                    // maps to the generic review message.
                    when ((it as? HttpException)?.code()) {
                        401 -> error.onNext(R.string.meter_review_error_inputs)
                        else -> error.onNext(R.string.meter_review_error_generic)
                    }
                })
                .addTo(subscriptions)
    }

    fun cancelSubmission() {
        // Only signals observeSubmissionCancelled; no request is stopped and subscriptions are
        // untouched.
        submissionCancelled.onNext(Unit)
    }

    /**
     * refreshing is switched on here and switched off in refreshAndSubmit's doFinally, so the
     * spinner stays on until the state reload ends. On a failed submit it is reset here.
     */
    fun submitMeterReading(fuelUiModel: FuelUiModel, contract: Contract?) {
        // A normal, not forced, submission whose response goes to refreshAndSubmit instead of
        // being published directly. A null contract emits the generic review error without making
        // a request.
        contract?.let {
            submitMeterReadingUseCase.submitReading(fuelUiModel, false)
                    .doOnSubscribe { refreshing.onNext(true) }
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .subscribe({ processResponse ->
                        refreshAndSubmit(fuelUiModel, processResponse, contract)
                    }, {
                        jarvis.logAnalyticsEvent(ErrorMessageEvent("Error submitting meter reading", true))
                        jarvis.logError("Failed submitting meter reading", it)
                        refreshing.onNext(false)
                        // Same split as loadBalance: 401 gives the inputs message and everything
                        // else gives the generic one.
                        if ((it as? HttpException)?.code() == 401) {
                            error.onNext(R.string.meter_review_error_inputs)
                        } else {
                            error.onNext(R.string.meter_review_error_generic)
                        }
                    })
                    .addTo(subscriptions)
            return
        }

        error.onNext(R.string.meter_review_error_generic)
    }

    /**
     * Reloads the meter-reading state after a submit and only then publishes the submission
     * outcome, so the screen sees the result after the reload emits.
     */
    private fun refreshAndSubmit(fuelUiModel: FuelUiModel, processResponse: MeterSubmissionUiModel, contract: Contract) {
        refreshAndGetAccountUseCase.loadMeterReadingState()
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    // SUBMITTED and SUBMITTED_WITH_ERROR both count as submitted and go to
                    // observeMeterReadSubmitted. Any other outcome sends the fuel model to
                    // observeErrorResponse.
                    val submitted = when (processResponse.outcome) {
                        MeterSubmissionUiOutcome.SUBMITTED_WITH_ERROR,
                        MeterSubmissionUiOutcome.SUBMITTED -> {
                            loadMeterReadSubmitted.onNext(processResponse)
                            true
                        }
                        else -> {
                            loadErrorResponse.onNext(fuelUiModel)
                            false
                        }
                    }
                    // anyway is false here, so every submitted outcome is logged as success,
                    // SUBMITTED_WITH_ERROR included, and anything else is logged as error.
                    sendSubmissionEvent(false, submitted, findDivision(contract), null)
                }, {
                    // If the reload fails, nothing is published to the screen. The event passes
                    // anyway true with submitted false, which still logs error, along with the
                    // failure message.
                    sendSubmissionEvent(true, false, findDivision(contract), it.message)
                })
                .addTo(subscriptions)

    }

    // Maps the submission result to the status label reported to analytics.
    private fun sendSubmissionEvent(anyway: Boolean, submitted: Boolean, division: String, message: String?) {
        // Worked cases: anyway true with submitted true gives "submitted with error"; anyway false
        // with submitted true gives "success"; submitted false gives "error" whatever anyway is.
        val status = when {
            submitted && anyway -> "submitted with error"
            submitted && !anyway -> "success"
            else -> "error"
        }
        jarvis.logAnalyticsEvent(MeterReadingEvent(status, "manual", division, message))
    }

    /**
     * Forces submission. Only SUBMITTED_WITH_ERROR counts as success here, and no account reload
     * follows. refreshing is reset when the request ends.
     */
    fun submitMeterReadingAnyway(contract: Contract, fuelUiModel: FuelUiModel) {
        submitMeterReadingUseCase.submitReading(fuelUiModel, true)
                .doOnSubscribe { refreshing.onNext(true) }
                .doFinally { refreshing.onNext(false) }
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe({
                    // SUBMITTED, or any outcome other than SUBMITTED_WITH_ERROR, emits the generic
                    // review error and sends no submission event.
                    when (it.outcome) {
                        MeterSubmissionUiOutcome.SUBMITTED_WITH_ERROR -> {
                            sendSubmissionEvent(true, true, findDivision(contract), null)
                            submitAnywaySuccess.onNext(contract)
                        }
                        else -> error.onNext(R.string.meter_review_error_generic)
                    }

                }, {
                    // A failed request logs only an error-message event, not a meter-reading
                    // submission event.
                    jarvis.logAnalyticsEvent(ErrorMessageEvent("Error submitting meter reading anyway", true))
                    jarvis.logError("Error submitting meter reading anyway", it)
                    error.onNext(R.string.meter_review_error_generic)
                })
                .addTo(subscriptions)

    }
}
