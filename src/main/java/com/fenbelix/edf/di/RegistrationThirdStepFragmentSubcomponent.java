/*
 * Subcomponent that dagger-android uses to inject RegistrationThirdStepFragment, created through
 * the nested Builder once the fragment is seeded.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.third.RegistrationThirdStepFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationThirdStepFragmentSubcomponent extends AndroidInjector<RegistrationThirdStepFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<RegistrationThirdStepFragment> {}
}
