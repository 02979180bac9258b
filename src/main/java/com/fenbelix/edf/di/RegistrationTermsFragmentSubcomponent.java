/*
 * Declares the Dagger-Android subcomponent and its builder that inject the members of a
 * RegistrationTermsFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.terms.RegistrationTermsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationTermsFragmentSubcomponent extends AndroidInjector<RegistrationTermsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationTermsFragment>{}
}
