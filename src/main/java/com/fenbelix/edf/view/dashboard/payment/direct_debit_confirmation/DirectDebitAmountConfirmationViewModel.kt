/*
 * Adds no members to FormViewModel, so this screen gets only the base form behaviour. The @Inject
 * constructor lets the factory build it with its three dependencies.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation

import android.app.Application
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.viewmodel.FormViewModel
import javax.inject.Inject

class DirectDebitAmountConfirmationViewModel @Inject constructor(application: Application, jarvis: AppLogger, schedulerProvider: SchedulerProvider) :
    FormViewModel(application, jarvis, schedulerProvider) {
}
