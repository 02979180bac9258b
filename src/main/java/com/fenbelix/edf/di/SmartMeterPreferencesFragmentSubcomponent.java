/*
 * Dagger subcomponent that injects members into a SmartMeterPreferencesFragment; its empty builder
 * takes all behaviour from AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.smartmeterprefs.SmartMeterPreferencesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface SmartMeterPreferencesFragmentSubcomponent extends AndroidInjector<SmartMeterPreferencesFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SmartMeterPreferencesFragment> {
    }
}
