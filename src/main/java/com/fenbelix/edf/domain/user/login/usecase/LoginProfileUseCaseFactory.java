/*
 * Dagger factory that builds a LoginUseCase from a UserRemoteSource; get delegates to newInstance,
 * which constructs a new use case on every call.
 */
package com.fenbelix.edf.domain.user.login.usecase;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LoginProfileUseCaseFactory implements Factory<LoginUseCase> {
  private final Provider<UserRemoteSource> dataSourceProvider;

  public LoginProfileUseCaseFactory(Provider<UserRemoteSource> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public LoginUseCase get() {
    return newInstance(dataSourceProvider);
  }

  public static LoginProfileUseCaseFactory create(Provider<UserRemoteSource> dataSourceProvider) {
    return new LoginProfileUseCaseFactory(dataSourceProvider);
  }

  public static LoginUseCase newInstance(Provider<UserRemoteSource> dataSourceProvider) {
    // The remote source is fetched from the provider at each call, so its binding decides whether
    // use cases share one source.
    return new LoginUseCase(dataSourceProvider.get());
  }
}
