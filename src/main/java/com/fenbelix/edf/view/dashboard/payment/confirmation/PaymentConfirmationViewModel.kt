/*
 * Decides what follows a press of the payment confirmation OK button, using rating use cases run
 * through the scheduler provider. checkRatingDialog either emits a rate-dialog event, or records a
 * dismissal and then closes the screen. Each dialog answer records the prompt and then closes;
 * choosing to rate also adds a store request first. Results reach the fragment through three
 * PublishSubjects exposed with observeOnUiAndHide, and every use-case subscription is added to the
 * inherited subscriptions container. Every failure is logged through jarvis, and each one except a
 * failed counter reset still leads to closing the screen.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.rating2.DismissRatingUseCase
import com.fenbelix.edf.rating2.RateVersionUseCase
import com.fenbelix.edf.rating2.RecordRatingPromptUseCase
import com.fenbelix.edf.rating2.ShouldShowRatingUseCase
import com.fenbelix.edf.di.usecase.AppStoreLinks as PlayStoreLinksProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class PaymentConfirmationViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getShowAppRatingDialogUseCase: ShouldShowRatingUseCase,
    private val incrementCounterForRatingUseCase: DismissRatingUseCase,
    private val updateAppRatedEntryUseCase: RecordRatingPromptUseCase,
    private val resetCounterAndVersionForRatingUseCase: RateVersionUseCase
) : FormViewModel(app, jarvis, schedulerProvider), PaymentConfirmationInputs, PaymentConfirmationOutputs {

    /**
     * Plain PublishSubjects: events emitted while the fragment holds no subscription are dropped,
     * not buffered.
     */
    private val closeScreen = PublishSubject.create<Unit>()
    private val openRateDialog = PublishSubject.create<Unit>()
    private val openPlayStoreToRate = PublishSubject.create<PlayStoreLinksProvider>()

    override val inputs: PaymentConfirmationInputs
        get() = asInputs()

    override val outputs: PaymentConfirmationOutputs
        get() = asOutputs()

    /**
     * Both return this same instance, typed only as the interface the caller needs.
     */
    fun asInputs(): PaymentConfirmationInputs = this
    fun asOutputs(): PaymentConfirmationOutputs = this

    override fun observePlayStoreRequests(): Observable<PlayStoreLinksProvider> = openPlayStoreToRate.observeOnUiAndHide()
    override fun observeRateDialog(): Observable<Unit> = openRateDialog.observeOnUiAndHide()
    override fun observeCloseScreen(): Observable<Unit> = closeScreen.observeOnUiAndHide()

    /**
     * Runs the dismiss use case on the I/O schedulers, then closes the screen whether it completes
     * or fails.
     */
    private fun incrementRatingCounter() {
        val disposable = incrementCounterForRatingUseCase.dismiss()
                .compose(schedulerProvider.completableIoSchedulers())
                .subscribe(
                        { closeScreen.onNext(Unit) },
                        {
                            jarvis.logError("Failed incrementing app rating counter", it)
                            closeScreen.onNext(Unit)
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * The store request is emitted before closeScreen. A choice to rate therefore asks the
     * fragment to open the store and then to navigate back; with false only the close is sent.
     */
    private fun emitRateResult(wasAppRated: Boolean) {
        if (wasAppRated) {
            openPlayStoreToRate.onNext(PlayStoreLinksProvider("com.edf.mobile"))
        }

        closeScreen.onNext(Unit)
    }

    /**
     * Both success and failure continue to emitRateResult, so a storage error does not stop the
     * store request or the close.
     */
    private fun updateRatedEntry(wasAppRated: Boolean) {
        val disposable = updateAppRatedEntryUseCase.recordPrompt()
                .compose(schedulerProvider.completableIoSchedulers())
                .subscribe(
                        { emitRateResult(wasAppRated) },
                        {
                            jarvis.logError("Failed update app rating data", it)
                            emitRateResult(wasAppRated)
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * Called by the fragment when it has arguments. Unlike the other use cases, it runs on the
     * computation schedulers and emits nothing on either outcome, so the screen's flow does not
     * wait on it.
     */
    fun resetRatingCounter() {
        val disposable = resetCounterAndVersionForRatingUseCase.resetOnVersionChange()
                .compose(schedulerProvider.completableComputationSchedulers())
                .subscribe(
                        { },
                        {
                            jarvis.logError("Failed resetting app review counter", it)
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * Every value from the shouldShowRating stream is acted on: true opens the dialog, and false
     * records a dismissal and then closes. An error closes the screen directly, without changing
     * the counter.
     */
    override fun checkRatingDialog() {
        val disposable = getShowAppRatingDialogUseCase.shouldShowRating()
                .compose(schedulerProvider.flowableIoSchedulers())
                .subscribe(
                        { isShowingAppRating ->
                            when (isShowingAppRating) {
                                true -> openRateDialog.onNext(Unit)
                                false -> incrementRatingCounter()
                            }
                        },
                        {
                            jarvis.logError("Failed getting app rating dialog status", it)
                            closeScreen.onNext(Unit)
                        }
                )

        disposable.addTo(subscriptions)
    }

    /**
     * Passing true makes emitRateResult also request the store listing.
     */
    override fun rateApp() {
        updateRatedEntry(true)
    }

    /**
     * Records the prompt and then only closes the screen.
     */
    override fun rateLater() {
        updateRatedEntry(false)
    }
}
