package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.first.RegistrationFirstStepFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for RegistrationFirstStepFragment; the nested Builder receives the
 * fragment to inject.
 */
public interface RegistrationFirstStepFragmentSubcomponent extends AndroidInjector<RegistrationFirstStepFragment> {
  abstract class Builder extends AndroidInjector.Builder<RegistrationFirstStepFragment> { }
}
