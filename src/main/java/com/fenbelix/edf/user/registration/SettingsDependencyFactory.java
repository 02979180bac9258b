/*
 * Builds a DeleteUserUseCase from a single UserRemoteSource provider. The factory stores the
 * provider and only calls it when get or the static provide is invoked.
 */
package com.fenbelix.edf.user.registration;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsDependencyFactory
    implements Factory<DeleteUserUseCase> {

  private final Provider<UserRemoteSource> userRemoteSourceProvider;

  public SettingsDependencyFactory(Provider<UserRemoteSource> userRemoteSourceProvider) {
    this.userRemoteSourceProvider = userRemoteSourceProvider;
  }

  @Override
  public DeleteUserUseCase get() {
    return provide(userRemoteSourceProvider);
  }

  /**
   * create is equivalent to the constructor and returns a new factory each time.
   */
  public static SettingsDependencyFactory create(Provider<UserRemoteSource> userRemoteSourceProvider) {
    return new SettingsDependencyFactory(userRemoteSourceProvider);
  }

  /**
   * provide makes one provider get per call and then builds a new DeleteUserUseCase. If the
   * provider throws, the exception propagates and no use case is built.
   */
  public static DeleteUserUseCase provide(Provider<UserRemoteSource> userRemoteSourceProvider) {
    return new DeleteUserUseCase(userRemoteSourceProvider.get());
  }
}
