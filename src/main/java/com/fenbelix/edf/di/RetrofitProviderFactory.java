/*
 * Assembles a RetrofitProvider from four parts: a Retrofit.Builder, a StringProvider, a
 * Converter.Factory and an OkHttpClient. These are the types that RetrofitBuilderFactory,
 * StringProviderFactory and ConverterFactoryFactory produce, plus an HTTP client. get forwards the
 * four providers to provideFromProviders, which resolves them in argument order (builder, strings,
 * converter, client), because Java evaluates arguments left to right. provideChecked then hands
 * the values to the static ServiceModule.provideRetrofitProvider. The factory caches nothing, so
 * each get call resolves all four again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.StringProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RetrofitProviderFactory implements Factory<RetrofitProvider> {

  /**
   * Supplies the builder that the module method receives first; no module instance is stored,
   * because provideRetrofitProvider is static.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<StringProvider> stringProvider;

  /**
   * Typed as the general Converter.Factory, so any converter binding of that type fits, including
   * the one ConverterFactoryFactory returns.
   */
  private final Provider<Converter.Factory> converterFactoryProvider;

  private final Provider<OkHttpClient> clientProvider;

  public RetrofitProviderFactory(
      Provider<Retrofit.Builder> builderProvider, Provider<StringProvider> stringProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
    this.builderProvider = builderProvider;
    this.stringProvider = stringProvider;
    this.converterFactoryProvider = converterFactoryProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RetrofitProvider get() {
    return provideFromProviders(
        builderProvider, stringProvider, converterFactoryProvider, clientProvider);
  }

  public static RetrofitProviderFactory create(
      Provider<Retrofit.Builder> builderProvider, Provider<StringProvider> stringProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
    return new RetrofitProviderFactory(
        builderProvider, stringProvider, converterFactoryProvider, clientProvider);
  }

  public static RetrofitProvider provideFromProviders(
      Provider<Retrofit.Builder> builderProvider, Provider<StringProvider> stringProvider,
      Provider<Converter.Factory> converterFactoryProvider, Provider<OkHttpClient> clientProvider) {
    // Resolution order matters only for side effects in the providers: any exception from
    // builderProvider stops the chain before the other three are asked.
    return provideChecked(
        builderProvider.get(), stringProvider.get(), converterFactoryProvider.get(),
        clientProvider.get());
  }

  /**
   * Argument order must match ServiceModule.provideRetrofitProvider exactly. Throws
   * NullPointerException if that method returns null.
   */
  public static RetrofitProvider provideChecked(
      Retrofit.Builder builder, StringProvider stringProvider,
      Converter.Factory converterFactory, OkHttpClient client) {
    return Preconditions.checkNotNull(
        ServiceModule.provideRetrofitProvider(builder, stringProvider, converterFactory, client),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
