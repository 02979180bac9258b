/*
 * Lets a screen read and change the fingerprint login setting by passing each call to an injected
 * use case.
 */
package com.fenbelix.edf.di.payment.login

import android.app.Application
import com.fenbelix.edf.viewmodel.FormViewModel
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.domain.user.login.usecase.IsFingerprintEnabledUseCase
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase
import javax.inject.Inject

class FingerprintSettingsViewModel @Inject constructor(
    application: Application,
    jarvis: AppLogger,
    schedulerProvider: SchedulerProvider,
    private val isFingerprintEnabledUseCase: IsFingerprintEnabledUseCase,
    private val setFingerprintEnabledUseCase: SetFingerprintEnabledUseCase
) : FormViewModel(application, jarvis, schedulerProvider) {

    fun setFingerprintEnabled(enabled: Boolean) {
        setFingerprintEnabledUseCase.execute(enabled)
    }

    /**
     * Nothing is stored here, so each read runs the use case again.
     */
    val isFingerprintEnabled: Boolean
        get() = isFingerprintEnabledUseCase.execute()
}
