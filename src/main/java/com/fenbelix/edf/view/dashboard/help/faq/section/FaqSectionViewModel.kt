/*
 * Turns a selected FAQ into a navigation event. selectFaq pushes the FAQ into a PublishSubject,
 * and goToFaqDetailStream delivers it on the main thread scheduler behind a hidden Observable. The
 * view model serves as its own inputs and outputs. A PublishSubject keeps no history, so a
 * selection made while nothing is subscribed is lost.
 */
package com.fenbelix.edf.view.dashboard.help.faq.section

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.view.dashboard.help.faq.model.FaqUiModel
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class FaqSectionViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), FaqSectionInputs, FaqSectionOutputs {

    private val goToFaqDetailSubject: PublishSubject<FaqUiModel> = PublishSubject.create()

    override val inputs: FaqSectionInputs
        get() = this

    override val outputs: FaqSectionOutputs
        get() = this

    override fun goToFaqDetailStream(): Observable<FaqUiModel> = goToFaqDetailSubject
        .observeOn(schedulerProvider.mainThreadScheduler())
        .hide()

    override fun selectFaq(faq: FaqUiModel) {
        goToFaqDetailSubject.onNext(faq)
    }
}
