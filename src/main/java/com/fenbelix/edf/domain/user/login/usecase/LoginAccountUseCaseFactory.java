/*
 * Dagger factory that builds an IsFingerprintEnabledUseCase from a BiometricStore; get delegates
 * to newInstance, which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.biometric.BiometricStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginAccountUseCaseFactory implements Factory<IsFingerprintEnabledUseCase> {
  private final Provider<BiometricStore> dataSourceProvider;

  public LoginAccountUseCaseFactory(Provider<BiometricStore> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IsFingerprintEnabledUseCase get() {
    return newInstance(dataSourceProvider);
  }

  public static LoginAccountUseCaseFactory create(Provider<BiometricStore> dataSourceProvider) {
    return new LoginAccountUseCaseFactory(dataSourceProvider);
  }

  public static IsFingerprintEnabledUseCase newInstance(
      Provider<BiometricStore> dataSourceProvider) {
    // The store is fetched from the provider at each call, so the provider's binding decides
    // whether instances share one store.
    return new IsFingerprintEnabledUseCase(dataSourceProvider.get());
  }
}
