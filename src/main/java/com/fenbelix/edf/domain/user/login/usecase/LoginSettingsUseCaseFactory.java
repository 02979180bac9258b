/*
 * Dagger factory that builds a SetFingerprintEnabledUseCase from a BiometricStore; get delegates
 * to newInstance, which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.biometric.BiometricStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginSettingsUseCaseFactory implements Factory<SetFingerprintEnabledUseCase> {
  private final Provider<BiometricStore> dataSourceProvider;

  public LoginSettingsUseCaseFactory(Provider<BiometricStore> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SetFingerprintEnabledUseCase get() {
    return newInstance(dataSourceProvider);
  }

  public static LoginSettingsUseCaseFactory create(Provider<BiometricStore> dataSourceProvider) {
    return new LoginSettingsUseCaseFactory(dataSourceProvider);
  }

  public static SetFingerprintEnabledUseCase newInstance(
      Provider<BiometricStore> dataSourceProvider) {
    // The store is fetched from the provider at each call, so the provider's binding decides
    // whether instances share one store.
    return new SetFingerprintEnabledUseCase(dataSourceProvider.get());
  }
}
