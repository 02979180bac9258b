/*
 * Turns fragment resumes into a reset signal. The first resume is ignored, and each later one
 * emits Unit on a subject exposed through outputs.
 */
package com.fenbelix.edf.view.init.maintenance

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MaintenanceModeViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) :
    FormViewModel(application, jarvis, schedulerProvider), MaintenanceInputs, MaintenanceOutputs {

    private val resetActivity = PublishSubject.create<Unit>()
    override val outputs: MaintenanceOutputs get() = this
    /**
     * Becomes true on the first onResume and never goes back, so for resumes 1, 2 and 3 only
     * resumes 2 and 3 emit.
     */
    private var resumedOnce = false

    /**
     * Hands out the subject through observeOnUiAndHide.
     */
    override fun onResetActivity() =
        resetActivity.observeOnUiAndHide()

    override val inputs: MaintenanceInputs get() = this

    override fun onResume() {
        super.onResume()

        // The first resume is the initial display; every later one asks for a reset.
        if (resumedOnce) resetActivity.onNext(Unit)
        else resumedOnce = true
    }
}
