/*
 * Subcomponent that injects SplashFragment, built through a nested AndroidInjector.Builder seeded
 * with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.splash.SplashFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<SplashFragment> {}
}
