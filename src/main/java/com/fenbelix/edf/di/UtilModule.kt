package com.fenbelix.edf.di

import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.view.login.biometrics.confirmation.ConfirmationViewModel
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider
import dagger.Module
import dagger.Provides

/**
 * Fingerprint sign-in: the flow comes from BiometricsModule, and the confirmation screen gets its
 * view model holder here.
 */
@Module(includes = [BiometricsModule::class])
abstract class UtilModule {

    @Module
    companion object {

        @JvmStatic
        fun provideFingerprintFlow(jarvis: AppLogger, fingerprintProvider: FingerprintProvider): FingerprintFlow =
            BiometricsModule.createFingerprintFlow(jarvis, fingerprintProvider)

        /**
         * The pattern that PreferencesModule builds the app's DateTimeFormatter from: DateFormatProvider's
         * ISO calendar date.
         */
        @Provides
        @JvmStatic
        fun provideDatePattern(): String = "yyyy-MM-dd"

        @Provides
        @JvmStatic
        fun provideConfirmationViewModelFactory(viewModel: ConfirmationViewModel): ContentHolder<ConfirmationViewModel> {
            return ContentHolder(viewModel)
        }
    }
}
