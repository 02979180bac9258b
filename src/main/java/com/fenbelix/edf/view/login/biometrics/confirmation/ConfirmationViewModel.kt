/*
 * Declares the view model for the fingerprint confirmation screen; it adds nothing to
 * FormViewModel and only forwards its injected dependencies.
 */
package com.fenbelix.edf.view.login.biometrics.confirmation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class ConfirmationViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : FormViewModel(application, jarvis, schedulerProvider)
