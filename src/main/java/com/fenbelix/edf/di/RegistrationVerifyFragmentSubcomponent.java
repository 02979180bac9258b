package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.verify.RegistrationVerifyFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one RegistrationVerifyFragment instance.
 */
public interface RegistrationVerifyFragmentSubcomponent extends AndroidInjector<RegistrationVerifyFragment> {

    abstract class Builder extends AndroidInjector.Builder<RegistrationVerifyFragment> {}
}
