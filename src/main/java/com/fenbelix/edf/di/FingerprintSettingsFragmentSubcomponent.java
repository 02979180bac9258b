/*
 * Dagger subcomponent injecting a FingerprintSettingsFragment; dagger.android creates it through
 * the nested Builder seeded with the fragment instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs.FingerprintSettingsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface FingerprintSettingsFragmentSubcomponent extends AndroidInjector<FingerprintSettingsFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<FingerprintSettingsFragment> {}
}
