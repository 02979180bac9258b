/*
 * Builds the AccessTokenSecretsApi for injection by taking a Retrofit from its provider and
 * handing it to AccessTokenModule.provideAccessTokenSecretsApi. Both get and provideInstance
 * resolve the Retrofit only at call time and then go through proxyProvide, which rejects a null
 * result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.AccessTokenSecretsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class AccessTokenSecretsApiFactory implements Factory<AccessTokenSecretsApi> {
  private final Provider<Retrofit> retrofitProvider;

  public AccessTokenSecretsApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AccessTokenSecretsApi get() {
    // A Retrofit is requested from the provider on every get call, so whether calls share one
    // depends on that provider.
    return proxyProvide(retrofitProvider.get());
  }

  public static AccessTokenSecretsApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new AccessTokenSecretsApiFactory(retrofitProvider);
  }

  public static AccessTokenSecretsApi provideInstance(Provider<Retrofit> retrofitProvider) {
    return proxyProvide(retrofitProvider.get());
  }

  public static AccessTokenSecretsApi proxyProvide(Retrofit retrofit) {
    // checkNotNull throws NullPointerException with this message if the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNull(AccessTokenModule.provideAccessTokenSecretsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
