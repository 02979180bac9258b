/*
 * Drives meter-reading entry one rate at a time. startMeterInput resets and seeds the readings,
 * loads the contract on the computation scheduler and may ask for the safety dialog. The view's
 * input calls are pushed into subjects, and each output stream moves them onto the UI scheduler.
 * Readings are kept by rate index in meterReads. emitNextRead either moves to the next rate or
 * asks for confirmation. contract is lateinit, so methods that read it fail until a load has
 * succeeded.
 */
package com.fenbelix.edf.view.dashboard.readings.input

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.g.w.injection.AccountStatusRepository
import com.fenbelix.edf.meter.injection.GetContractUseCase
import com.fenbelix.edf.di.meter.reading.SafetyDialogStatusUseCase
import com.fenbelix.edf.di.meter.reading.SafetyDialogUseCase
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.readings.model.Contract
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MeterInputViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val accountStatusUseCase: AccountStatusRepository,
    private val getContractById: GetContractUseCase,
    private val isShowNeverAgainSafetyDialogClickedUseCase: SafetyDialogUseCase,
    private val setNeverShowSafetyDialogUseCase: SafetyDialogStatusUseCase
) : FormViewModel(application, jarvis, schedulerProvider), ReadingInputActions, ReadingInputStreams {

    override val inputs: ReadingInputActions get() = this

    override val outputs: ReadingInputStreams get() = this

    /**
     * Set only in loadContract's success callback and moved through rates by copy; reading it
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var contract: Contract
    /**
     * Set by onContractSelected and cleared by the next startMeterInput, which then runs a second
     * load that ends in the photo confirmation.
     */
    private var awaitingContractLoad: Boolean = false
    /**
     * Nothing in this class resets it to false; once set, it keeps the safety dialog hidden.
     */
    private var editMode: Boolean = false

    private val nextButtonEnabled = PublishSubject.create<Boolean>()
    private val cameraButtonEnabled = PublishSubject.create<Boolean>()
    private val numberInput = PublishSubject.create<Int>()
    private val deleteNumber = PublishSubject.create<Unit>()
    private val populateFilledDigits = PublishSubject.create<String>()
    private val nextRateInput = PublishSubject.create<NextReadData>()
    private val meterReadingConfirmation = PublishSubject.create<NextReadData>()
    private val contractToInputRetrieved = PublishSubject.create<Contract>()
    private val showPhotoConfirmation = PublishSubject.create<Contract>()
    private val startPhotoFlow = PublishSubject.create<Contract>()
    private val showSafetyDialog = PublishSubject.create<Unit>()

    /**
     * Slot i holds the text for rate index i; emitted data gets an ArrayList copy, so later edits
     * don't change what was sent.
     */
    private val meterReads = mutableListOf<String>()

    /**
     * Both arguments are ignored; only the flags change, and the load waits for startMeterInput.
     */
    override fun onContractSelected(contractId: String, rateIndex: Int) {
        awaitingContractLoad = true
        editMode = true
    }

    override fun onEditStarted() {
        editMode = true
    }

    override fun onMeterTextChanged(meterText: CharArray) {
        nextButtonEnabled.onNext(meterText.isValidMeterText())
    }

    override fun onMeterReadingEntered(meterReadingText: String) {
        recordReading(meterReadingText)
        emitNextRead()
    }

    override fun onKeyPressed(keyNumber: String) {
        numberInput.onNext(keyNumber.toInt())
    }

    override fun onDeletePressed() {
        deleteNumber.onNext(Unit)
    }

    /**
     * Every output stream observes on the UI thread because loads finish on the computation
     * scheduler; hide() stops callers from casting back to the subject.
     */
    override fun cameraButtonEnabledStream(): Observable<Boolean> =
            cameraButtonEnabled.observeOn(schedulerProvider.ui()).hide()

    override fun contractToInputStream(): Observable<Contract> =
            contractToInputRetrieved.observeOn(schedulerProvider.ui()).hide()

    override fun showSafetyDialogStream(): Observable<Unit> =
            showSafetyDialog.observeOn(schedulerProvider.ui()).hide()

    override fun populateFilledDigitsStream(): Observable<String> =
            populateFilledDigits.observeOn(schedulerProvider.ui()).hide()

    override fun showPhotoConfirmationStream(): Observable<Contract> =
            showPhotoConfirmation.observeOn(schedulerProvider.ui()).hide()

    override fun nextButtonEnabledStream(): Observable<Boolean> =
            nextButtonEnabled.observeOn(schedulerProvider.ui()).hide()

    override fun nextRateInputStream(): Observable<NextReadData> =
            nextRateInput.observeOn(schedulerProvider.ui()).hide()

    override fun numberInputStream(): Observable<Int> =
            numberInput.observeOn(schedulerProvider.ui()).hide()

    override fun meterReadingConfirmationStream(): Observable<NextReadData> =
            meterReadingConfirmation.observeOn(schedulerProvider.ui()).hide()

    override fun deleteNumberStream(): Observable<Unit> =
            deleteNumber.observeOn(schedulerProvider.ui()).hide()

    override fun startPhotoFlowStream(): Observable<Contract> =
            startPhotoFlow.observeOn(schedulerProvider.ui()).hide()

    /**
     * Replaces the slot if it exists, otherwise inserts: with ["100"], index 0 overwrites and
     * index 1 appends. Inserting past the end, as index 2 on an empty list, throws
     * IndexOutOfBoundsException.
     */
    private fun recordReading(meterReadingText: String) {
        if (meterReads.size > contract.currentRateIndex) {
            meterReads[contract.currentRateIndex] = meterReadingText
        } else {
            meterReads.add(contract.currentRateIndex, meterReadingText)
        }
    }

    /**
     * refreshing is set to false on both success and error. Success applies rateIndex unless it is
     * -1, publishes the contract and then runs onLoaded. Error only emits the error message and
     * logs, leaving contract unset.
     */
    private fun loadContract(contractId: String, rateIndex: Int, onLoaded: () -> Unit) =
            getContractById.execute(contractId)
                    .doFinally { refreshing.onNext(false) }
                    .subscribeOn(schedulerProvider.computationScheduler())
                    .subscribe({
                        contract = it.withRateIndex(rateIndex)
                        contractToInputRetrieved.onNext(contract)
                        onLoaded()
                    }) {
                        error.onNext(R.string.meter_input_contract_error)
                        jarvis.logLocalError("None of the contracts matched with that id")
                    }.addTo(subscriptions)

    private fun loadContractIfPending(contractId: String, rateIndex: Int) {
        if (awaitingContractLoad) {
            // Cleared before loading, so each selection triggers at most one extra load.
            awaitingContractLoad = false

            loadContract(contractId, rateIndex) {
                showPhotoConfirmation.onNext(contract)
            }
        }
    }

    /**
     * With 3 rate details: index 0 or 1 is bumped and sent to nextRateInput, and index 2 goes to
     * confirmation. A contract with no details goes straight to confirmation.
     */
    private fun emitNextRead() =
            contract.meterReadsDetails.size.let { numberOfDetails ->
                when {
                    numberOfDetails == 0 -> {
                        meterReadingConfirmation.onNext(NextReadData(contract, PendingReads(ArrayList(meterReads))))
                    }
                    contract.currentRateIndex == numberOfDetails - 1 -> {
                        meterReadingConfirmation.onNext(NextReadData(contract, PendingReads(ArrayList(meterReads))))
                    }
                    else -> {
                        contract = contract.copy(currentRateIndex = contract.currentRateIndex + 1)
                        nextRateInput.onNext(NextReadData(contract, PendingReads(ArrayList(meterReads))))
                    }
                }
            }

    private fun CharArray.isValidMeterText(): Boolean {
        val emptyTextPosition = mutableListOf<Int>()
        val textPosition = mutableListOf<Int>()

        forEachIndexed { index, char ->
            val position = index
            if (char == '\u0000') {
                emptyTextPosition.add(position)
            } else {
                textPosition.add(position)
            }
        }
        return when {
            textPosition.count() != 0 && this.joinToString("").isNotBlank() -> {
                val minimumCount = minOf(textPosition.count(), emptyTextPosition.count())
                if (emptyTextPosition.count() == 0) {
                    true
                } else {
                    for (i in 0 until minimumCount) {
                        if (emptyTextPosition[i] > textPosition[i] &&
                                textPosition[textPosition.count() - 1] > emptyTextPosition[i] - 1) {
                            return false
                        }
                    }
                    true
                }
            }
            else -> false
        }
    }

    /**
     * A missing index (-1) keeps the contract's own currentRateIndex.
     */
    private fun Contract.withRateIndex(rateIndex: Int) =
            if (isValidRateIndex(rateIndex)) {
                copy(currentRateIndex = rateIndex)
            } else {
                this
            }

    /**
     * Pre-fills the keypad with an earlier entry for this rate; blank or absent entries emit
     * nothing.
     */
    private fun emitFilledDigit(rateIndex: Int) {
        if (isValidRateIndex(rateIndex) && meterReads.size > rateIndex && meterReads[rateIndex].isNotBlank()) {
            populateFilledDigits.onNext(meterReads[rateIndex])
        }
    }

    /**
     * At the first rate there is nothing to step back to, so all entered readings are dropped
     * instead.
     */
    fun retreatRateIndex() {
        if (contract.currentRateIndex > 0) {
            contract = contract.copy(currentRateIndex = contract.currentRateIndex - 1)
        } else {
            meterReads.clear()
        }
    }


    fun startPhotoFlow() {
        // The camera button is turned off before the flow starts; startMeterInput turns it back
        // on.
        cameraButtonEnabled.onNext(false)
        startPhotoFlow.onNext(contract)
    }

    fun setNeverShowSafetyDialogFor(fuelType: String) {
        setNeverShowSafetyDialogUseCase.setSafetyDialogNeverShowAgain(contract.account, fuelType)
    }

    /**
     * Order matters: the readings are reset and seeded before either load callback can read them.
     * The pending load runs after the main load, so one call may publish the contract twice. The
     * safety dialog shows only if "never again" is unset, rateIndex is 0 or -1, mode isn't
     * EDIT_MODE and editMode is false.
     */
    fun startMeterInput(contractId: String, rateIndex: Int, pendingReads: PendingReads?, mode: String) {
        meterReads.clear()

        pendingReads?.let {
            meterReads.addAll(it.readings)
        }

        loadContract(contractId, rateIndex) {
            emitFilledDigit(rateIndex)
        }

        cameraButtonEnabled.onNext(true)
        loadContractIfPending(contractId, rateIndex)

        accountStatusUseCase.getAccountStatuses()
                .subscribe({ userAccountStatusResponse ->
                    val contractFuelType = userAccountStatusResponse.first().contracts.firstOrNull { contract -> contract.contractId == contractId }?.fuelType
                    // A missing contract match or an empty fuel type name skips the preference
                    // check, so no dialog is shown.
                    contractFuelType?.name?.let { fuelType ->
                        if (fuelType.isNotEmpty()) {
                            isShowNeverAgainSafetyDialogClickedUseCase
                                    .isSafetyDialogNeverShowAgain(userAccountStatusResponse.first().accountNumber, fuelType)
                                    .subscribe({ isNeverAgainClicked ->
                                        if (!isNeverAgainClicked
                                                && rateIndex < 1
                                                && mode != EDIT_MODE
                                                && !editMode) {
                                            showSafetyDialog.onNext(Unit)
                                        }
                                    }) { exception: Throwable ->
                                        jarvis.logError("Error retrieving from shared preferences", exception)
                                    }.addTo(subscriptions)
                        }
                    }
                }) { exception: Throwable ->
                    jarvis.logError("Error retrieving account status", exception)
                }.addTo(subscriptions)
    }

    // -1 marks a missing rate index
    private fun isValidRateIndex(rateIndex: Int) = rateIndex != -1

    companion object {
        /**
         * Compared with startMeterInput's mode argument to suppress the safety dialog.
         */
        private const val EDIT_MODE = "meter input mode edit"
    }
}
