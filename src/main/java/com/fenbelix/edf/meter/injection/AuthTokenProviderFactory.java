/*
 * Dagger factory assembling a DabUrlUseCase from an Authenticator, an AccountStatusRepository and
 * an AccessTokenSecretsRepositoryType. Construction only stores the providers; nothing is resolved
 * until get() delegates to the static provide(), which builds a new use case each time.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.data.remote.Authenticator;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.g.w.injection.AccountStatusRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AuthTokenProviderFactory implements Factory<DabUrlUseCase> {
  private final Provider<Authenticator> authenticator;

  private final Provider<AccountStatusRepository> api;

  private final Provider<AccessTokenSecretsRepositoryType> secretsRepository;

  public AuthTokenProviderFactory(
      Provider<Authenticator> authenticator,
      Provider<AccountStatusRepository> api,
      Provider<AccessTokenSecretsRepositoryType> secretsRepository) {
    this.authenticator = authenticator;
    this.api = api;
    this.secretsRepository = secretsRepository;
  }

  @Override
  public DabUrlUseCase get() {
    return provide(authenticator, api, secretsRepository);
  }

  public static AuthTokenProviderFactory create(
      Provider<Authenticator> authenticator,
      Provider<AccountStatusRepository> api,
      Provider<AccessTokenSecretsRepositoryType> secretsRepository) {
    return new AuthTokenProviderFactory(authenticator, api, secretsRepository);
  }

  public static DabUrlUseCase provide(
      Provider<Authenticator> authenticator,
      Provider<AccountStatusRepository> api,
      Provider<AccessTokenSecretsRepositoryType> secretsRepository) {
    // Resolution order is authenticator, then api, then secrets repository; because all three
    // parameter types differ, a reordered constructor signature would fail to compile here rather
    // than mix the arguments up.
    return new DabUrlUseCase(authenticator.get(), api.get(), secretsRepository.get());
  }
}
