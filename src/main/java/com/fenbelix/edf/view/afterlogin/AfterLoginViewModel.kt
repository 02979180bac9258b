/*
 * View model for the after-login screen. It adds no state of its own and exposes itself through
 * FormViewModel's inputs and outputs, typed as its own after-login interfaces.
 */
package com.fenbelix.edf.view.afterlogin

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormOutputs
import javax.inject.Inject

class AfterLoginViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider)
    : FormViewModel(application, jarvis, schedulerProvider)
    , AfterLoginInputs
    , AfterLoginOutputs {

    // Both inputs and outputs return this same instance, seen through a narrower interface.
    override val inputs: FormInputs get() = asInputs()

    override val outputs: FormOutputs get() = asOutputs()

    fun asOutputs(): AfterLoginOutputs = this

    fun asInputs(): AfterLoginInputs = this
}
