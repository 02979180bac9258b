/*
 * Dagger subcomponent that injects an InitSplashFragment, with an empty builder based on
 * AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.splash.InitSplashFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface InitSplashFragmentSubcomponent extends AndroidInjector<InitSplashFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<InitSplashFragment> {
    }
}
