/*
 * Supplies a RetrofitProvider made by NetworkModule.createRetrofitProvider from a
 * Retrofit.Builder, an OkHttpClient, a GsonConverterFactory and a StringProvider. The factory
 * holds one provider for each input. get and provideInstance resolve the providers in that order
 * and hand the values to provideRetrofitProvider, which returns the module's result or throws if
 * that result is null.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.StringProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProviderFactory2 implements dagger.internal.Factory<RetrofitProvider> {
  private final javax.inject.Provider<Retrofit.Builder> builderProvider;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  private final javax.inject.Provider<GsonConverterFactory> converterFactoryProvider;

  private final javax.inject.Provider<StringProvider> stringProviderProvider;

  public RetrofitProviderFactory2(javax.inject.Provider<Retrofit.Builder> builderProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<GsonConverterFactory> converterFactoryProvider,
      javax.inject.Provider<StringProvider> stringProviderProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * Each call resolves all four providers anew, left to right, so a provider that throws stops the
   * later ones from being asked.
   */
  @Override
  public RetrofitProvider get() {
    return provideRetrofitProvider(builderProvider.get(), clientProvider.get(), converterFactoryProvider.get(), stringProviderProvider.get());
  }

  /**
   * Stores the providers without calling them.
   */
  public static RetrofitProviderFactory2 create(javax.inject.Provider<Retrofit.Builder> builderProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<GsonConverterFactory> converterFactoryProvider,
      javax.inject.Provider<StringProvider> stringProviderProvider) {
    return new RetrofitProviderFactory2(builderProvider, clientProvider, converterFactoryProvider, stringProviderProvider);
  }

  /**
   * Same steps as get, for callers that hold the providers but no factory.
   */
  public static RetrofitProvider provideInstance(javax.inject.Provider<Retrofit.Builder> builderProvider,
      javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<GsonConverterFactory> converterFactoryProvider,
      javax.inject.Provider<StringProvider> stringProviderProvider) {
    return provideRetrofitProvider(builderProvider.get(), clientProvider.get(), converterFactoryProvider.get(), stringProviderProvider.get());
  }

  public static RetrofitProvider provideRetrofitProvider(Retrofit.Builder builder,
      OkHttpClient client, GsonConverterFactory converterFactory,
      StringProvider stringProviderProvider) {
    // createRetrofitProvider is static on NetworkModule, so no module instance is needed. A null
    // result makes checkNotNull throw a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(NetworkModule.createRetrofitProvider(builder, client, converterFactory, stringProviderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
