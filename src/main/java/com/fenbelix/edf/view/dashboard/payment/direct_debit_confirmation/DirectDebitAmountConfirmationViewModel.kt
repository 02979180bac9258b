package com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel

/**
 * Adds nothing to FormViewModel; the separate type lets the factory and BaseFragment key this
 * screen by class.
 */
class DirectDebitAmountConfirmationViewModel(application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider) :
    FormViewModel(application, jarvis, schedulerProvider) {
}
