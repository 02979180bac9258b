package com.fenbelix.edf.view.login.biometrics.confirmation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel

/**
 * Adds nothing to FormViewModel; it exists so the fragment has a typed view model.
 */
class ConfirmationViewModel(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider)
