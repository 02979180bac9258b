/*
 * Dagger factory that resolves five dependencies and hands them to the static
 * AccessTokenModule.provideRetrofit: an RxJava2 call adapter factory, a Gson converter factory,
 * Android Resources, an OkHttpClient.Builder and an AccessTokenSecretsInterceptor. The Providers
 * are stored at construction and resolved only inside get(), in parameter order, so each call
 * builds a new Retrofit from freshly resolved inputs. A null result raises NullPointerException.
 */
package com.fenbelix.edf.di;

import android.content.res.Resources;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the Retrofit used with AccessTokenSecretsInterceptor; the RxJava2CallAdapterFactory and the
 * Gson converter are supplied separately.
 */
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<RxJava2CallAdapterFactory> callAdapterFactory;

  private final Provider<GsonConverterFactory> gsonConverterFactory;

  /**
   * Passed to the module unread; this class takes no values from the Resources.
   */
  private final Provider<Resources> resources;

  /**
   * Injected as an OkHttpClient.Builder rather than a client; what is configured on it and when
   * build() runs is left to AccessTokenModule.
   */
  private final Provider<OkHttpClient.Builder> builder;

  private final Provider<AccessTokenSecretsInterceptor> interceptor;

  public RetrofitFactory(Provider<RxJava2CallAdapterFactory> callAdapterFactory,
      Provider<GsonConverterFactory> gsonConverterFactory, Provider<Resources> resources,
      Provider<OkHttpClient.Builder> builder, Provider<AccessTokenSecretsInterceptor> interceptor) {
    this.callAdapterFactory = callAdapterFactory;
    this.gsonConverterFactory = gsonConverterFactory;
    this.resources = resources;
    this.builder = builder;
    this.interceptor = interceptor;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(callAdapterFactory, gsonConverterFactory, resources, builder, interceptor);
  }

  public static RetrofitFactory create(Provider<RxJava2CallAdapterFactory> callAdapterFactory,
      Provider<GsonConverterFactory> gsonConverterFactory, Provider<Resources> resources,
      Provider<OkHttpClient.Builder> builder, Provider<AccessTokenSecretsInterceptor> interceptor) {
    return new RetrofitFactory(callAdapterFactory, gsonConverterFactory, resources, builder, interceptor);
  }

  public static Retrofit provideRetrofit(Provider<RxJava2CallAdapterFactory> callAdapterFactory,
      Provider<GsonConverterFactory> gsonConverterFactory, Provider<Resources> resources,
      Provider<OkHttpClient.Builder> builder, Provider<AccessTokenSecretsInterceptor> interceptor) {
    // Evaluated left to right: call adapter, converter, resources, builder, interceptor. A throw
    // from any Provider stops the rest, and no Retrofit is made.
    return provideRetrofitChecked(callAdapterFactory.get(), gsonConverterFactory.get(), resources.get(), builder.get(), interceptor.get());
  }

  public static Retrofit provideRetrofitChecked(RxJava2CallAdapterFactory callAdapterFactory,
      GsonConverterFactory gsonConverterFactory, Resources resources, OkHttpClient.Builder builder,
      AccessTokenSecretsInterceptor interceptor) {
    Retrofit provided = AccessTokenModule.provideRetrofit(callAdapterFactory, gsonConverterFactory, resources, builder, interceptor);
    // Turns a null from the module into NullPointerException with this message.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
