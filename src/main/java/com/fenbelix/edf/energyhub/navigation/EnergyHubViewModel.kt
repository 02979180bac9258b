/*
 * Injected form view model for the energy hub screen that exposes itself as its own inputs and
 * outputs. ViewModelInputs and ViewModelOutputs add nothing to the FormInputs and FormOutputs
 * contracts.
 */
package com.fenbelix.edf.energyhub.navigation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

internal class EnergyHubViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider

) : FormViewModel(
    application,
    jarvis,
    schedulerProvider
),
    ViewModelInputs,
    ViewModelOutputs {


    override val inputs: ViewModelInputs = this
    override val outputs: ViewModelOutputs = this
}
