/*
 * View model for the FAQ detail screen, holding no state of its own. It implements both
 * FaqDetailInputs and FaqDetailOutputs, so inputs, outputs, asInputs and asOutputs all return this
 * same instance, typed to one side.
 */
package com.fenbelix.edf.view.dashboard.help.faq.detail

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class FaqDetailViewModel @Inject constructor(application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider) :
        FormViewModel(application, jarvis, schedulerProvider),
        FaqDetailInputs, FaqDetailOutputs {
    /**
     * The value asInputs returns is not used; the getter returns this directly.
     */
    override val inputs: FaqDetailInputs
        get() {
            asInputs()
            return this
        }

    override val outputs: FaqDetailOutputs
        get() {
            asOutputs()
            return this
        }

    /**
     * The same object, seen through its outputs interface.
     */
    fun asOutputs(): FaqDetailOutputs {
        return this
    }

    fun asInputs(): FaqDetailInputs {
        return this
    }
}
