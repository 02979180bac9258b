package com.fenbelix.edf.di;

import com.fenbelix.edf.view.splash.SplashFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one SplashFragment instance.
 */
public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
}
