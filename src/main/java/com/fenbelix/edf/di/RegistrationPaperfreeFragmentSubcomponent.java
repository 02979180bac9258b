/*
 * Declares the Dagger-Android subcomponent and its builder that inject the members of a
 * RegistrationPaperfreeFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.paperfree.RegistrationPaperfreeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface RegistrationPaperfreeFragmentSubcomponent extends AndroidInjector<RegistrationPaperfreeFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegistrationPaperfreeFragment>{}
}
