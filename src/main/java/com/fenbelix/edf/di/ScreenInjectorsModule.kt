package com.fenbelix.edf.di

import com.fenbelix.edf.view.init.InitActivity
import com.fenbelix.edf.view.init.maintenance.MaintenanceModeFragment
import com.fenbelix.edf.view.init.offline.OfflineFragment
import com.fenbelix.edf.view.init.splash.InitSplashFragment
import com.fenbelix.edf.view.init.upgrade.UpgradeFragment
import com.fenbelix.edf.view.main.MainActivity
import com.fenbelix.edf.view.onboarding.OnboardingFragment
import com.fenbelix.edf.view.splash.SplashFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Puts the injector of each activity, fragment and service into the map that AndroidInjection and
 * the fragments' DispatchingAndroidInjector look them up in.
 */
@Module(subcomponents = [
    InitActivitySubcomponent::class,
    InitSplashFragmentSubcomponent::class,
    MaintenanceModeFragmentSubcomponent::class,
    OfflineFragmentSubcomponent::class,
    UpgradeFragmentSubcomponent::class,
    MainActivitySubcomponent::class,
    SplashFragmentSubcomponent::class,
    OnboardingFragmentSubcomponent::class
])
abstract class ScreenInjectorsModule {

    @Binds
    @IntoMap
    @ClassKey(InitActivity::class)
    abstract fun bindInitActivityInjector(builder: InitActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(InitSplashFragment::class)
    abstract fun bindInitSplashFragmentInjector(builder: InitSplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MaintenanceModeFragment::class)
    abstract fun bindMaintenanceModeFragmentInjector(builder: MaintenanceModeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OfflineFragment::class)
    abstract fun bindOfflineFragmentInjector(builder: OfflineFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(UpgradeFragment::class)
    abstract fun bindUpgradeFragmentInjector(builder: UpgradeFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(MainActivity::class)
    abstract fun bindMainActivityInjector(builder: MainActivitySubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(SplashFragment::class)
    abstract fun bindSplashFragmentInjector(builder: SplashFragmentSubcomponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(OnboardingFragment::class)
    abstract fun bindOnboardingFragmentInjector(builder: OnboardingFragmentSubcomponent.Builder): AndroidInjector.Factory<*>
}
