/*
 * A view model that adds nothing to what it inherits from FormViewModel; its inputs and outputs
 * properties both return the instance itself.
 */
package com.fenbelix.edf.h.c0.payghub

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class PaygHubStubViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), StubInputs, StubOutputs {

    override val inputs: StubInputs
        get() = this

    override val outputs: StubOutputs
        get() = this
}
