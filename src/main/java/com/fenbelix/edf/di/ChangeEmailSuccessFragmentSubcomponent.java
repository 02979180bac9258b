/*
 * Dagger subcomponent that performs member injection for a ChangeEmailSuccessFragment; the nested
 * Builder takes the fragment and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changeemail.ChangeEmailSuccessFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangeEmailSuccessFragmentSubcomponent extends AndroidInjector<ChangeEmailSuccessFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<ChangeEmailSuccessFragment> {}
}
