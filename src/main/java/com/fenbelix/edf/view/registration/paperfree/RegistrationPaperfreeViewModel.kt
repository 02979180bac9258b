/*
 * A click on proceed logs a "paperfree" analytics action and then emits on the inherited finish
 * subject, which the fragment turns into navigation to terms.
 */
package com.fenbelix.edf.view.registration.paperfree

import android.app.Application
import com.fenbelix.edf.analytics.event.RegisterActionEvent
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class RegistrationPaperfreeViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), RegistrationPaperfreeInputs {

    override val inputs: RegistrationPaperfreeInputs
        get() = this

    override fun proceed() {
        jarvis.logAnalyticsEvent(RegisterActionEvent("paperfree"))
        finish.onNext(Unit)
    }
}
