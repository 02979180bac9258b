/*
 * Sets the fingerprintFlow field of a LoginFragment from a stored Provider of FingerprintFlow.
 * injectMembers fetches one value and passes it to the static injectFingerprintFlow, which only
 * writes the field.
 */
package com.fenbelix.edf.view.login;

import com.fenbelix.edf.view.login.biometrics.flow.FingerprintFlow;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginFragment_MembersInjector implements MembersInjector<LoginFragment> {
  private final Provider<FingerprintFlow> biometricFlowProvider;

  public LoginFragment_MembersInjector(Provider<FingerprintFlow> biometricFlowProvider) {
    this.biometricFlowProvider = biometricFlowProvider;
  }

  @Override
  public void injectMembers(LoginFragment instance) {
    // The provider is asked again on every injectMembers call.
    injectFingerprintFlow(instance, biometricFlowProvider.get());
  }

  public static void injectFingerprintFlow(LoginFragment instance, FingerprintFlow biometricFlow) {
    instance.fingerprintFlow = biometricFlow;
  }
}
