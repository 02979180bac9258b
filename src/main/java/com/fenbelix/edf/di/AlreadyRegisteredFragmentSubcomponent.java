/*
 * Dagger subcomponent that performs member injection for an AlreadyRegisteredFragment; the nested
 * Builder takes the fragment and produces the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AlreadyRegisteredFragmentSubcomponent extends AndroidInjector<AlreadyRegisteredFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<AlreadyRegisteredFragment> {
    }
}
