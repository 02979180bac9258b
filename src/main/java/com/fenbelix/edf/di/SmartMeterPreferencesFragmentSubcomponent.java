package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.smartmeterprefs.SmartMeterPreferencesFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for SmartMeterPreferencesFragment; the Builder lets the framework create one per
 * fragment instance.
 */
public interface SmartMeterPreferencesFragmentSubcomponent extends AndroidInjector<SmartMeterPreferencesFragment> {
    abstract class Builder extends AndroidInjector.Builder<SmartMeterPreferencesFragment> {
    }
}
