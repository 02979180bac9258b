/*
 * Wraps each of five init-flow view models in a ContentHolder so they can be injected as holder
 * types. These providers carry no scope. Each request for a holder therefore creates a new
 * ContentHolder around whatever instance the graph supplies for that view model. The class is
 * abstract and all its bindings live in the companion, so Dagger never needs an instance of it.
 */
package com.fenbelix.edf.di

import com.fenbelix.edf.view.init.InitViewModel
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeViewModel
import com.fenbelix.edf.view.init.offline.OfflineViewModel
import com.fenbelix.edf.view.init.splash.InitSplashViewModel
import com.fenbelix.edf.view.init.upgrade.UpgradeViewModel
import dagger.Module
import dagger.Provides

@Module
abstract class ViewModelFactories2 {

    @Module
    companion object {
        @Provides
        @JvmStatic
        fun bindSplashViewModel(viewModel: InitSplashViewModel): ContentHolder<InitSplashViewModel> {
            // Dagger constructs the InitSplashViewModel, and this method only wraps it.
            return ContentHolder(viewModel)
        }

        @Provides
        @JvmStatic
        fun bindInitViewModel(viewModel: InitViewModel): ContentHolder<InitViewModel> {
            return ContentHolder(viewModel)
        }

        @Provides
        @JvmStatic
        fun bindMaintenanceModeViewModel(viewModel: MaintenanceModeViewModel): ContentHolder<MaintenanceModeViewModel> {
            return ContentHolder(viewModel)
        }

        @Provides
        @JvmStatic
        fun bindOfflineViewModel(viewModel: OfflineViewModel): ContentHolder<OfflineViewModel> {
            return ContentHolder(viewModel)
        }

        @Provides
        @JvmStatic
        fun bindUpgradeViewModel(viewModel: UpgradeViewModel): ContentHolder<UpgradeViewModel> {
            return ContentHolder(viewModel)
        }
    }
}
