package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.third.RegistrationThirdStepFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector for RegistrationThirdStepFragment; its builder creates one subcomponent
 * per injection.
 */
public interface RegistrationThirdStepFragmentSubcomponent extends AndroidInjector<RegistrationThirdStepFragment> {

    abstract class Builder extends AndroidInjector.Builder<RegistrationThirdStepFragment> {}
}
