/*
 * Declares the Dagger subcomponent that injects a PreferencesFragment; its Builder takes the
 * fragment instance through AndroidInjector.Builder before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.PreferencesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PreferencesFragmentSubcomponent extends AndroidInjector<PreferencesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreferencesFragment> { }
}
