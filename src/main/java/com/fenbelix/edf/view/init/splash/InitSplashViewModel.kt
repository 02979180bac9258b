package com.fenbelix.edf.view.init.splash

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel and is left open so it can be subclassed.
 */
open class InitSplashViewModel(
    app: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider
) : BaseViewModel(app, jarvis, schedulerProvider)
