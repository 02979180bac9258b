/*
 * Builds a UserSearchUseCase from a single UserRemoteSource provider. The provider is stored at
 * construction and resolved only when get or the static provide runs.
 */
package com.fenbelix.edf.user.registration;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileDependencyFactory implements Factory<UserSearchUseCase> {
  private final Provider<UserRemoteSource> userRemoteSourceProvider;

  public ProfileDependencyFactory(Provider<UserRemoteSource> userRemoteSourceProvider) {
    this.userRemoteSourceProvider = userRemoteSourceProvider;
  }

  @Override
  public UserSearchUseCase get() {
    return provide(userRemoteSourceProvider);
  }

  /**
   * create wraps the provider in a new factory; nothing is fetched yet.
   */
  public static ProfileDependencyFactory create(Provider<UserRemoteSource> userRemoteSourceProvider) {
    return new ProfileDependencyFactory(userRemoteSourceProvider);
  }

  /**
   * provide calls the provider once per invocation and passes the result to a new
   * UserSearchUseCase. Whether repeated calls share one source depends on that provider.
   */
  public static UserSearchUseCase provide(Provider<UserRemoteSource> userRemoteSourceProvider) {
    return new UserSearchUseCase(userRemoteSourceProvider.get());
  }
}
