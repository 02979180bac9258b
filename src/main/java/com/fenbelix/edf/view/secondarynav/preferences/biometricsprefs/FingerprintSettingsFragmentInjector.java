package com.fenbelix.edf.view.secondarynav.preferences.biometricsprefs;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;

import dagger.MembersInjector;

public final class FingerprintSettingsFragmentInjector implements MembersInjector<FingerprintSettingsFragment> {
  /**
   * Sets one injected field directly on the fragment, so the field must stay non-private and keep
   * its name for this call to compile.
   */
  public static void injectFlowField(FingerprintSettingsFragment instance,
      FingerprintFlow flowField) {
    instance.flowField = flowField;
  }
}
