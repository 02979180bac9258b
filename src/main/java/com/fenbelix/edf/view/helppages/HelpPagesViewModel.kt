/*
 * Gives the help pages screen a FormViewModel whose inputs and outputs are the instance itself,
 * seen through the empty help-page interfaces. It holds no state of its own.
 */
package com.fenbelix.edf.view.helppages

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class HelpPagesViewModel @Inject constructor(
  application: Application,
  jarvis: AppLogger,
  schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), HelpPagesInputs, HelpPagesOutputs {

  override val inputs: HelpPagesInputs
    get() = asHelpPagesInputs()

  override val outputs: HelpPagesOutputs
    get() = asHelpPagesOutputs()

  fun asHelpPagesOutputs(): HelpPagesOutputs = this

  fun asHelpPagesInputs(): HelpPagesInputs = this

}
