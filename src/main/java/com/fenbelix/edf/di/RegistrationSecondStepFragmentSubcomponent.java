/*
 * Declares the Dagger-Android subcomponent, with its builder, used to inject members into a
 * RegistrationSecondStepFragment instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.second.RegistrationSecondStepFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationSecondStepFragmentSubcomponent extends AndroidInjector<RegistrationSecondStepFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationSecondStepFragment>{}
}
