/*
 * Supplies Dagger with the objects for fingerprint login. It wraps the injected view models for
 * their screens and builds a fingerprint provider from the Context and logger. The flow is then
 * built on that provider. The provides methods are static members of the companion, so Dagger
 * calls them without a module instance.
 */
package com.fenbelix.edf.di

import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.di.payment.login.FingerprintSettingsViewModel
import com.fenbelix.edf.view.login.biometrics.confirmation.ConfirmationViewModel
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlowImpl
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProvider
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProviderImpl
import dagger.Module
import dagger.Provides

@Module
abstract class BiometricsModule {

    @Module
    companion object BiometricsModuleFactory {

        @JvmStatic
        @Provides
        @JvmName("createHomeViewModelFactory")
        internal fun createHomeViewModelFactory(viewModel: FingerprintSettingsViewModel):
                ContentHolder<FingerprintSettingsViewModel> {
            return ContentHolder(viewModel)
        }

        /**
         * Without a scope annotation, each request builds a new factory around the view model that
         * Dagger passes in.
         */
        @JvmStatic
        @Provides
        internal fun createConfirmationViewModelFactory(viewModel: ConfirmationViewModel):
                SingleViewModelFactory<ConfirmationViewModel> {
            return SingleViewModelFactory(viewModel)
        }

        @JvmStatic
        @Provides
        @JvmName("createFingerprintProvider")
        internal fun createFingerprintProvider(context: Context, jarvis: AppLogger): FingerprintProvider {
            return FingerprintProviderImpl(context, jarvis)
        }

        /**
         * Takes the FingerprintProvider made by createFingerprintProvider and the same kind of
         * AppLogger binding.
         */
        @JvmStatic
        @Provides
        internal fun createFingerprintFlow(jarvis: AppLogger, fingerprintProvider: FingerprintProvider): FingerprintFlow {
            return FingerprintFlowImpl(jarvis, fingerprintProvider)
        }
    }
}
