/*
 * Dagger-android subcomponent injecting RegistrationVerifyFragment; its nested Builder extends
 * AndroidInjector.Builder and is seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.verify.RegistrationVerifyFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationVerifyFragmentSubcomponent extends AndroidInjector<RegistrationVerifyFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<RegistrationVerifyFragment> {}
}
