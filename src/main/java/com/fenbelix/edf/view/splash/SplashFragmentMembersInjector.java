package com.fenbelix.edf.view.splash;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;
import dagger.MembersInjector;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {

  /**
   * Writes fingerprintFlow straight into the fragment; it stays null until this runs, so inject
   * before any use.
   */
  public static void injectSplashFragmentDependency(SplashFragment instance,
      FingerprintFlow splashFragmentDependency) {
    instance.fingerprintFlow = splashFragmentDependency;
  }
}
