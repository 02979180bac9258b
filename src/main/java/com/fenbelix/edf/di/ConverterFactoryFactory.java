/*
 * Supplies Retrofit's general Converter.Factory from a GsonConverterFactory and a Gson instance.
 * get calls provideFromProviders, which resolves the GsonConverterFactory provider first and the
 * Gson provider second, then provideChecked, which hands both to the static
 * ServiceModule.provideConverterFactory. Because that module method is static, no module instance
 * is stored here. Nothing is cached, so every get call repeats the chain.
 */
package com.fenbelix.edf.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ConverterFactoryFactory implements Factory<Converter.Factory> {

  /**
   * Resolved before gsonProvider in provideFromProviders, because Java evaluates the arguments
   * left to right.
   */
  private final Provider<GsonConverterFactory> gsonFactoryProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public ConverterFactoryFactory(
      Provider<GsonConverterFactory> gsonFactoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.gsonFactoryProvider = gsonFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Converter.Factory get() {
    return provideFromProviders(gsonFactoryProvider, gsonProvider);
  }

  public static ConverterFactoryFactory create(
      Provider<GsonConverterFactory> gsonFactoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return new ConverterFactoryFactory(gsonFactoryProvider, gsonProvider);
  }

  public static Converter.Factory provideFromProviders(
      Provider<GsonConverterFactory> gsonFactoryProvider, Provider<com.google.gson.Gson> gsonProvider) {
    return provideChecked(gsonFactoryProvider.get(), gsonProvider.get());
  }

  /**
   * The result is typed as Converter.Factory, so callers see only the general Retrofit converter
   * interface; a null result throws NullPointerException with the given message.
   */
  public static Converter.Factory provideChecked(
      GsonConverterFactory gsonFactory, com.google.gson.Gson gson) {
    return Preconditions.checkNotNull(
        ServiceModule.provideConverterFactory(gsonFactory, gson),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
