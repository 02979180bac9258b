/*
 * Drives the top-up details screen, acting as both its inputs and its outputs. Each input method
 * pushes a value into a private PublishSubject. The matching output method exposes that subject
 * through observeOnUiAndHide. setTopUpDetails formats the UTRN before emitting, and a null
 * argument reports a generic error through the inherited error stream instead.
 */
package com.fenbelix.edf.payg.topup

import android.app.Application
import com.edf.mobile.R
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.adhoc.model.TopUpUi
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.util2.formatUtrn
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class TopUpViewModel @Inject constructor(application: Application,
                     jarvis: AppLogger,
                     schedulerProvider: SchedulerProvider)
    : FormViewModel(application, jarvis, schedulerProvider),
    TopUpInputs, TopUpOutputs {

    /**
     * Both point at this instance, so callers use one object through two narrower interfaces.
     */
    override val inputs: TopUpInputs = this
    override val outputs: TopUpOutputs = this

    /**
     * These subjects do not replay, so the view must subscribe before the matching input method is
     * called or the value is lost.
     */
    private val topUpDetailsSubject: PublishSubject<TopUpUi> = PublishSubject.create()
    private val navigateSubject: PublishSubject<TopUpDestination> = PublishSubject.create()
    private val showChatSubject = PublishSubject.create<Unit>()

    /**
     * Opens the chat dialog instead of navigating.
     */
    override fun openChat() {
        showChatSubject.onNext(Unit)
    }

    override fun populateDetailsViewWithData(): Observable<TopUpUi> =
        topUpDetailsSubject.observeOnUiAndHide()

    override fun navigate(): Observable<TopUpDestination> =
        navigateSubject.observeOnUiAndHide()

    override fun setTopUpDetails(topUpDetails: TopUpUi?) {
        if (topUpDetails != null) {
            // Only the utrn field is rewritten through formatUtrn, and the other fields are copied
            // unchanged.
            topUpDetailsSubject.onNext(topUpDetails.copy(utrn = formatUtrn(topUpDetails.utrn)))
        } else {
            // A null detail is logged and becomes a generic_error message on the inherited error
            // stream, so nothing reaches populateDetailsViewWithData.
            jarvis.logError("Top up details not provided")
            error.onNext(R.string.generic_error)
        }
    }

    override fun openTopUp() {
        // Always emits the single OpenTopUpDestination object, the only TopUpDestination there is.
        navigateSubject.onNext(TopUpDestination.OpenTopUpDestination)
    }

    /**
     * Emits a bare Unit each time openChat is called.
     */
    override fun showChatDialog(): Observable<Unit> = showChatSubject.observeOnUiAndHide()
}
