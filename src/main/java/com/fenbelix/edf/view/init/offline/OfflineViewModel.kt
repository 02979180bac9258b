/*
 * Offline screen view model whose only logic answers whether a retry is allowed.
 */
package com.fenbelix.edf.view.init.offline

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormInputs
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class OfflineViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider), FormInputs {

    /**
     * Always true, so every retry tap goes on to the host check.
     */
    fun canRetry() = true
}
