package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.biometric.BiometricStore;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds SetShouldShowFingerprintPromptUseCase, which depends only on the biometric store here.
 */
public final class LoginLogoutUseCaseFactory implements Factory<SetShouldShowFingerprintPromptUseCase> {
  private final Provider<BiometricStore> dataSourceProvider;

  public LoginLogoutUseCaseFactory(Provider<BiometricStore> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public SetShouldShowFingerprintPromptUseCase get() {
    // Each call creates a new SetShouldShowFingerprintPromptUseCase from the provider's current store.
    return newInstance(dataSourceProvider);
  }

  public static LoginLogoutUseCaseFactory create(Provider<BiometricStore> dataSourceProvider) {
    return new LoginLogoutUseCaseFactory(dataSourceProvider);
  }

  public static SetShouldShowFingerprintPromptUseCase newInstance(Provider<BiometricStore> dataSourceProvider) {
    return new SetShouldShowFingerprintPromptUseCase(dataSourceProvider.get());
  }
}
