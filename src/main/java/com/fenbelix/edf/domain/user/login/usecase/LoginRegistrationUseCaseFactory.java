/*
 * Dagger factory that builds a ForgotPasswordUseCase from a UserRemoteSource; get delegates to
 * newInstance, which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginRegistrationUseCaseFactory implements Factory<ForgotPasswordUseCase> {
  private final Provider<UserRemoteSource> dataSourceProvider;

  public LoginRegistrationUseCaseFactory(Provider<UserRemoteSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public ForgotPasswordUseCase get() {
    return newInstance(dataSourceProvider);
  }

  public static LoginRegistrationUseCaseFactory create(Provider<UserRemoteSource> dataSourceProvider) {
    return new LoginRegistrationUseCaseFactory(dataSourceProvider);
  }

  public static ForgotPasswordUseCase newInstance(Provider<UserRemoteSource> dataSourceProvider) {
    // The remote source is fetched from the provider at each call, so the provider's binding
    // decides whether use cases share one source.
    return new ForgotPasswordUseCase(dataSourceProvider.get());
  }
}
