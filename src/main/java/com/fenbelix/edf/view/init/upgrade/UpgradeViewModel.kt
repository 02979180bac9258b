/*
 * Upgrade form view model that acts as its own inputs and outputs, so both views lead back to this
 * one instance.
 */
package com.fenbelix.edf.view.init.upgrade

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class UpgradeViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), UpgradeInputs, UpgradeOutputs {
    /**
     * Each getter returns this, narrowed to a single interface.
     */
    override val outputs: UpgradeOutputs get() = this
    override val inputs: UpgradeInputs get() = this
}
