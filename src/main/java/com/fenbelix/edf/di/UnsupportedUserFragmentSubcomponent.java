/*
 * Dagger-android subcomponent for UnsupportedUserFragment, whose nested Builder is seeded with the
 * fragment before building the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.unsupported.UnsupportedUserFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UnsupportedUserFragmentSubcomponent extends AndroidInjector<UnsupportedUserFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<UnsupportedUserFragment> {}
}
