/*
 * Declares the Dagger-Android subcomponent and builder that inject the dependencies of a
 * HomeFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.home.HomeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment>{}
}
