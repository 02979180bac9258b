/*
 * Assigns a FingerprintFlow, taken from its provider, to a FingerprintSettingsFragment's
 * fingerprintFlow field. injectMembers calls the provider's get() once per injection and delegates
 * to the static injectFlowField. That method writes the field directly, so the field must be
 * visible to this package.
 */
package com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FingerprintSettingsFragmentInjector implements MembersInjector<FingerprintSettingsFragment> {
  private final Provider<FingerprintFlow> flowFieldProvider;

  public FingerprintSettingsFragmentInjector(Provider<FingerprintFlow> flowFieldProvider) {
    this.flowFieldProvider = flowFieldProvider;
  }

  @Override
  public void injectMembers(FingerprintSettingsFragment instance) {
    injectFlowField(instance, flowFieldProvider.get());
  }

  public static void injectFlowField(FingerprintSettingsFragment instance,
      FingerprintFlow flowField) {
    instance.fingerprintFlow = flowField;
  }
}
