package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs.FingerprintSettingsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for FingerprintSettingsFragment; Dagger generates the implementation.
 */
public interface FingerprintSettingsFragmentSubcomponent extends AndroidInjector<FingerprintSettingsFragment> {
  abstract class Builder extends AndroidInjector.Builder<FingerprintSettingsFragment> {}
}
