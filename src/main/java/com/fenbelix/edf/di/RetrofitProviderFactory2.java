package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.StringProvider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Factory for the RetrofitProvider combining a Retrofit builder, OkHttp client, Gson converter and
 * the polling StringProvider.
 */
public final class RetrofitProviderFactory2 implements h.b.c<RetrofitProvider> {
  private final j.a.a<Retrofit.Builder> builderProvider;

  private final j.a.a<OkHttpClient> clientProvider;

  private final j.a.a<GsonConverterFactory> converterFactoryProvider;

  private final j.a.a<StringProvider> stringProviderProvider;

  public RetrofitProviderFactory2(j.a.a<Retrofit.Builder> builderProvider,
      j.a.a<OkHttpClient> clientProvider,
      j.a.a<GsonConverterFactory> converterFactoryProvider,
      j.a.a<StringProvider> stringProviderProvider) {
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.stringProviderProvider = stringProviderProvider;
  }

  /**
   * All four inputs are fetched on every call, so a new RetrofitProvider is built each time.
   */
  @Override
  public RetrofitProvider get() {
    return provideRetrofitProvider(builderProvider.get(), clientProvider.get(), converterFactoryProvider.get(), stringProviderProvider.get());
  }

  public static RetrofitProviderFactory2 create(j.a.a<Retrofit.Builder> builderProvider,
      j.a.a<OkHttpClient> clientProvider,
      j.a.a<GsonConverterFactory> converterFactoryProvider,
      j.a.a<StringProvider> stringProviderProvider) {
    return new RetrofitProviderFactory2(builderProvider, clientProvider, converterFactoryProvider, stringProviderProvider);
  }

  public static RetrofitProvider provideInstance(j.a.a<Retrofit.Builder> builderProvider,
      j.a.a<OkHttpClient> clientProvider,
      j.a.a<GsonConverterFactory> converterFactoryProvider,
      j.a.a<StringProvider> stringProviderProvider) {
    return provideRetrofitProvider(builderProvider.get(), clientProvider.get(), converterFactoryProvider.get(), stringProviderProvider.get());
  }

  /**
   * Delegates to NetworkModule.createRetrofitProvider in the same parameter order; the message
   * accompanies the result in case it is null.
   */
  public static RetrofitProvider provideRetrofitProvider(Retrofit.Builder builder,
      OkHttpClient client, GsonConverterFactory converterFactory,
      StringProvider stringProviderProvider) {
    return h.b.f_2.c(NetworkModule.createRetrofitProvider(builder, client, converterFactory, stringProviderProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
