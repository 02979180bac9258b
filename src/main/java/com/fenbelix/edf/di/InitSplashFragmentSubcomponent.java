package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.splash.InitSplashFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for InitSplashFragment, created through the nested Builder.
 */
public interface InitSplashFragmentSubcomponent extends AndroidInjector<InitSplashFragment> {
    abstract class Builder extends AndroidInjector.Builder<InitSplashFragment> {
    }
}
