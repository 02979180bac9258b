/*
 * Dagger subcomponent that injects a ChangeEmailFragment; its nested Builder binds the fragment
 * instance and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changeemail.ChangeEmailFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {}
}
