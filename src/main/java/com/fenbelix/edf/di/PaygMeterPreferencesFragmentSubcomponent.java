/*
 * Injects a PaygMeterPreferencesFragment as a Dagger subcomponent, created by dagger.android
 * through the nested Builder, which is seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.paygmeteerprefs.PaygMeterPreferencesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaygMeterPreferencesFragmentSubcomponent extends AndroidInjector<PaygMeterPreferencesFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<PaygMeterPreferencesFragment> {}
}
