/*
 * Declares the Dagger subcomponent that injects a RegistrationFirstStepFragment; its Builder takes
 * the fragment instance through AndroidInjector.Builder before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationFirstStepFragmentSubcomponent extends AndroidInjector<RegistrationFirstStepFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<RegistrationFirstStepFragment> { }
}
