/*
 * Dagger factory that builds a GetAndResetFingerprintPromptUseCase from a BiometricStore and an
 * IsFingerprintCompatibleUseCase; get delegates to newInstance, which constructs a new use case on
 * every call from both providers.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.biometric.BiometricStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginSessionUseCaseFactory implements Factory<GetAndResetFingerprintPromptUseCase> {
  private final Provider<BiometricStore> dataSourceProvider;

  private final Provider<IsFingerprintCompatibleUseCase> useCaseProvider;

  public LoginSessionUseCaseFactory(Provider<BiometricStore> dataSourceProvider,
      Provider<IsFingerprintCompatibleUseCase> useCaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public GetAndResetFingerprintPromptUseCase get() {
    return newInstance(dataSourceProvider, useCaseProvider);
  }

  public static LoginSessionUseCaseFactory create(
      Provider<BiometricStore> dataSourceProvider,
      Provider<IsFingerprintCompatibleUseCase> useCaseProvider) {
    return new LoginSessionUseCaseFactory(dataSourceProvider, useCaseProvider);
  }

  public static GetAndResetFingerprintPromptUseCase newInstance(
      Provider<BiometricStore> dataSourceProvider,
      Provider<IsFingerprintCompatibleUseCase> useCaseProvider) {
    // Both providers are asked each time, store first, so whether each use case gets its own
    // IsFingerprintCompatibleUseCase or a shared one depends on how that provider is bound.
    return new GetAndResetFingerprintPromptUseCase(dataSourceProvider.get(), useCaseProvider.get());
  }
}
