package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.paygmeteerprefs.PaygMeterPreferencesFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PaygMeterPreferencesFragment; Dagger generates the implementation.
 */
public interface PaygMeterPreferencesFragmentSubcomponent extends AndroidInjector<PaygMeterPreferencesFragment> {
  abstract class Builder extends AndroidInjector.Builder<PaygMeterPreferencesFragment> {}
}
