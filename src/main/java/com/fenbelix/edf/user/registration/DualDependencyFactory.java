/*
 * Produces a PreRegistrationUseCase from a UserRemoteSource and a ClientTypeMapper, each fetched
 * from its provider only when get or the static provide runs. The static create wraps the two
 * providers in a new factory. get forwards them to provide, which builds a fresh use case on every
 * call.
 */
package com.fenbelix.edf.user.registration;

import com.fenbelix.edf.user.auth.UserRemoteSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DualDependencyFactory
    implements Factory<PreRegistrationUseCase> {
  private final Provider<UserRemoteSource> userRemoteSourceProvider;

  private final Provider<ClientTypeMapper> clientTypeMapperProvider;

  public DualDependencyFactory(
      Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<ClientTypeMapper> clientTypeMapperProvider) {
    this.userRemoteSourceProvider = userRemoteSourceProvider;
    this.clientTypeMapperProvider = clientTypeMapperProvider;
  }

  @Override
  public PreRegistrationUseCase get() {
    return provide(userRemoteSourceProvider, clientTypeMapperProvider);
  }

  public static DualDependencyFactory create(
      Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<ClientTypeMapper> clientTypeMapperProvider) {
    return new DualDependencyFactory(userRemoteSourceProvider, clientTypeMapperProvider);
  }

  public static PreRegistrationUseCase provide(
      Provider<UserRemoteSource> userRemoteSourceProvider,
      Provider<ClientTypeMapper> clientTypeMapperProvider) {
    // UserRemoteSource is fetched before ClientTypeMapper, matching the constructor's argument
    // order.
    return new PreRegistrationUseCase(userRemoteSourceProvider.get(), clientTypeMapperProvider.get());
  }
}
