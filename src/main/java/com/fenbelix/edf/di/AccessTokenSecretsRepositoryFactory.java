/*
 * Assembles the access-token secrets repository from three collaborators, the secrets API, a Gson
 * and a Base64Codec, each drawn from its own provider. get and provideInstance resolve all three
 * in argument order and pass them through proxyProvide to
 * AccessTokenModule.provideAccessTokenSecretsRepository. The factory keeps no instance of its own,
 * so every get call asks the module again and returns what it builds.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsApi;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.data.remote.access.Base64Codec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccessTokenSecretsRepositoryFactory implements Factory<AccessTokenSecretsRepositoryType> {
  /**
   * The three provider fields stay unresolved until get or provideInstance needs them, so nothing
   * is created when the factory is constructed.
   */
  private final Provider<AccessTokenSecretsApi> accessTokenSecretsApiProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  private final Provider<Base64Codec> base64CodecProvider;

  public AccessTokenSecretsRepositoryFactory(
      Provider<AccessTokenSecretsApi> accessTokenSecretsApiProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<Base64Codec> base64CodecProvider) {
    this.accessTokenSecretsApiProvider = accessTokenSecretsApiProvider;
    this.gsonProvider = gsonProvider;
    this.base64CodecProvider = base64CodecProvider;
  }

  @Override
  public AccessTokenSecretsRepositoryType get() {
    // Providers are resolved left to right: the API, then Gson, then the codec. If one throws, the
    // later ones are never requested.
    return proxyProvide(accessTokenSecretsApiProvider.get(), gsonProvider.get(), base64CodecProvider.get());
  }

  public static AccessTokenSecretsRepositoryFactory create(
      Provider<AccessTokenSecretsApi> accessTokenSecretsApiProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<Base64Codec> base64CodecProvider) {
    return new AccessTokenSecretsRepositoryFactory(accessTokenSecretsApiProvider, gsonProvider, base64CodecProvider);
  }

  public static AccessTokenSecretsRepositoryType provideInstance(
      Provider<AccessTokenSecretsApi> accessTokenSecretsApiProvider,
      Provider<com.google.gson.Gson> gsonProvider, Provider<Base64Codec> base64CodecProvider) {
    return proxyProvide(accessTokenSecretsApiProvider.get(), gsonProvider.get(), base64CodecProvider.get());
  }

  public static AccessTokenSecretsRepositoryType proxyProvide(
      AccessTokenSecretsApi accessTokenSecretsApi, com.google.gson.Gson gson, Base64Codec base64Codec) {
    // NullPointerException is thrown here when the module returns a null repository.
    return Preconditions.checkNotNull(AccessTokenModule.provideAccessTokenSecretsRepository(accessTokenSecretsApi, gson, base64Codec), "Cannot return null from a non-@Nullable @Provides method");
  }
}
