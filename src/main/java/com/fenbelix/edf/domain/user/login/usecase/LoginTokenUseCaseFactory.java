/*
 * Dagger factory that builds an IsFingerprintCompatibleUseCase from a BiometricStore; get
 * delegates to newInstance, which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.biometric.BiometricStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginTokenUseCaseFactory implements Factory<IsFingerprintCompatibleUseCase> {
  private final Provider<BiometricStore> dataSourceProvider;

  public LoginTokenUseCaseFactory(Provider<BiometricStore> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IsFingerprintCompatibleUseCase get() {
    return newInstance(dataSourceProvider);
  }

  public static LoginTokenUseCaseFactory create(Provider<BiometricStore> dataSourceProvider) {
    return new LoginTokenUseCaseFactory(dataSourceProvider);
  }

  public static IsFingerprintCompatibleUseCase newInstance(
      Provider<BiometricStore> dataSourceProvider) {
    // The store is fetched from the provider at each call, so the provider's binding decides
    // whether instances share one store.
    return new IsFingerprintCompatibleUseCase(dataSourceProvider.get());
  }
}
