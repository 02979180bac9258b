/*
 * Assembles a RetrofitProvider straight from its raw parts: an RxJava2CallAdapterFactory, a
 * GsonConverterFactory, an AppCredentialsProvider and an OkHttpClient, passed to the static
 * VerifoneModule.createRetrofitProvider. It yields the same type as RetrofitProviderFactory, but
 * it takes the adapter and converter factories and the credentials itself rather than a prepared
 * Retrofit.Builder and StringProvider. get calls provideFromProviders, which resolves the
 * providers in the order adapter, converter, credentials, client, then provideChecked refuses a
 * null result. Nothing is cached between get calls.
 */
package com.fenbelix.edf.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProviderWithCredentialsFactory implements Factory<RetrofitProvider> {

  /**
   * Same type RxCallAdapterFactory produces; resolved first in provideFromProviders.
   */
  private final Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider;

  /**
   * Concrete Gson converter factory rather than the general Converter.Factory, so only a
   * GsonConverterFactory binding satisfies it.
   */
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  /**
   * Credentials source handed to the module method as is; StringProviderFactory takes the same
   * type to build its StringProvider.
   */
  private final Provider<AppCredentialsProvider> credentialsProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitProviderWithCredentialsFactory(
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider,
      Provider<AppCredentialsProvider> credentialsProvider, Provider<OkHttpClient> clientProvider) {
    this.callAdapterFactoryProvider = callAdapterFactoryProvider;
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.credentialsProvider = credentialsProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitProvider get() {
    return provideFromProviders(
        callAdapterFactoryProvider, gsonFactoryProvider, credentialsProvider, clientProvider);
  }

  public static RetrofitProviderWithCredentialsFactory create(
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider,
      Provider<AppCredentialsProvider> credentialsProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitProviderWithCredentialsFactory(
        callAdapterFactoryProvider, gsonFactoryProvider, credentialsProvider, clientProvider);
  }

  public static RetrofitProvider provideFromProviders(
      Provider<RxJava2CallAdapterFactory> callAdapterFactoryProvider,
      Provider<GsonConverterFactory> gsonFactoryProvider,
      Provider<AppCredentialsProvider> credentialsProvider, Provider<OkHttpClient> clientProvider) {
    return provideChecked(
        callAdapterFactoryProvider.get(), gsonFactoryProvider.get(), credentialsProvider.get(),
        clientProvider.get());
  }

  /**
   * The argument order follows VerifoneModule.createRetrofitProvider; a null from that method
   * throws NullPointerException with the given message.
   */
  public static RetrofitProvider provideChecked(
      RxJava2CallAdapterFactory callAdapterFactory, GsonConverterFactory gsonFactory,
      AppCredentialsProvider credentialsProvider, OkHttpClient client) {
    return Preconditions.checkNotNull(
        VerifoneModule.createRetrofitProvider(
            callAdapterFactory, gsonFactory, credentialsProvider, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
