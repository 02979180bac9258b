/*
 * Provides the view model for MainActivity, acting as both its own inputs and its own outputs.
 */
package com.fenbelix.edf.view.main

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

open class MainViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(app, jarvis, schedulerProvider), MainInputs, MainOutputs {

    /**
     * Both getters return this instance, so inputs and outputs share state.
     */
    override val inputs: MainInputs
        get() = this

    override val outputs: MainOutputs
        get() = this
}
