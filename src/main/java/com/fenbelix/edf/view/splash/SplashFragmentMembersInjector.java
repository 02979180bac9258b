/*
 * Dagger members injector that sets the splash fragment's fingerprintFlow field. injectMembers
 * takes a FingerprintFlow from the provider on each call and passes it to the static setter.
 */
package com.fenbelix.edf.view.splash;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashFragmentMembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<FingerprintFlow> splashFragmentDependencyProvider;

  public SplashFragmentMembersInjector(Provider<FingerprintFlow> splashFragmentDependencyProvider) {
    this.splashFragmentDependencyProvider = splashFragmentDependencyProvider;
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    injectSplashFragmentDependency(instance, splashFragmentDependencyProvider.get());
  }

  public static void injectSplashFragmentDependency(SplashFragment instance,
      FingerprintFlow splashFragmentDependency) {
    // Writes the field directly and overwrites any flow already set on this instance.
    instance.fingerprintFlow = splashFragmentDependency;
  }
}
