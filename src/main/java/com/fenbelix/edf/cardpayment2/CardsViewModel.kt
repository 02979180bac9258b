/*
 * Drives a card payment screen. loadCards clears the saved cards and fetches the card list
 * together, turns a progress stream on and off around that work, and sends a reload signal when it
 * succeeds. onPaymentComplete pushes a PAYG-selection flag onto the navigation stream. Each stream
 * is backed by its own PublishSubject and exposed through the outputs, and the loading
 * subscription is added to the inherited subscriptions container.
 */
package com.fenbelix.edf.cardpayment2

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.di.usecase.account.GetCardsUseCase
import com.fenbelix.edf.di.usecase.account.PaymentDataClearCardsUseCase
import com.fenbelix.edf.analytics.event.ErrorDisplayedEvent
import com.fenbelix.edf.payg.PaygSelectionChecker
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.messageOrUnknown
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

class CardsViewModel(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val getCardsUseCase: GetCardsUseCase,
    private val clearSavedCardsUseCase: PaymentDataClearCardsUseCase,
    private val isPaygPaymentUseCase: PaygSelectionChecker

) : FormViewModel(application, jarvis, schedulerProvider), CardsInputs, CardsOutputs {

    /**
     * Both properties point at this same instance, so callers reach it through the narrower input
     * and output interfaces.
     */
    override val inputs: CardsInputs = this
    override val outputs: CardsOutputs = this

    /**
     * PublishSubjects keep no last value, so a view that subscribes after an emission never
     * receives it.
     */
    private val progressSubject = PublishSubject.create<Boolean>()
    private val navigateSubject = PublishSubject.create<Boolean>()
    private val loadCardsSubject = PublishSubject.create<Unit>()

    override fun navigate(): Observable<Boolean> = navigateSubject.observeOnUiAndHide()

    /**
     * Emits the flag from blockingGet() on the result of hasPaygSelected(), which tells the screen where to
     * navigate.
     */
    override fun onPaymentComplete() {
        navigateSubject.onNext(isPaygPaymentUseCase.hasPaygSelected().blockingGet())
    }

    override fun getProgressStream(): Observable<Boolean> = progressSubject.observeOnUiAndHide()

    override fun getLoadCardsStream(): Observable<Unit> = loadCardsSubject.observeOnUiAndHide()

    override fun loadCards() {
                // zip subscribes to both use cases; if either one fails, the error handler runs
                // and no reload signal is sent.
                Single
                    .zip(clearSavedCardsUseCase.clearCards(),  getCardsUseCase.getCards(), CardsZipper)
                    .doOnSubscribe { progressSubject.onNext(true) }
                    .doFinally { progressSubject.onNext(false) }
                    .compose(schedulerProvider.flowableIoSchedulers())
                    .subscribe(
                        {
                            // Progress is switched off on success and error as well as in doFinally, so
                            // the spinner is hidden whichever path runs.
                            progressSubject.onNext(false)
                            // Only a signal is emitted here; the list passed through CardsZipper
                            // is not forwarded to the screen.
                            loadCardsSubject.onNext(Unit)
                        },
                        {
                            progressSubject.onNext(false)
                            // The failure is recorded twice: once as an analytics event for the
                            // displayed error, and once as an error log that carries the
                            // throwable.
                            jarvis.logAnalyticsEvent(ErrorDisplayedEvent(it.messageOrUnknown(), "Retrieving Cards"))
                            jarvis.logError("Failed  retrieving Cards", it)
                        }
                    )
                    .addTo(subscriptions)

    }
}
