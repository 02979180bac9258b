/*
 * Splash view model with no logic of its own; it only passes the application, logger and scheduler
 * provider on to the base view model.
 */
package com.fenbelix.edf.view.init.splash

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.BaseViewModel
import javax.inject.Inject

open class InitSplashViewModel @Inject constructor(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(app, jarvis, schedulerProvider)
