/*
 * Builds the top-up repository by calling provideTopupRepository on a RepositoryModule instance
 * with SharedPreferences and a Gson drawn from providers. The module is fixed at construction,
 * while the two providers are resolved only on get or provideInstance, preferences first.
 * proxyProvide turns a null result into a NullPointerException.
 */
package com.fenbelix.edf.di;

import android.content.SharedPreferences;

import com.fenbelix.edf.data.payg.topup.TopupRepositoryType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TopupRepositoryFactory implements Factory<TopupRepositoryType> {
  private final RepositoryModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<com.google.gson.Gson> gsonProvider;

  public TopupRepositoryFactory(RepositoryModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public TopupRepositoryType get() {
    // Every get call asks the module for a repository again; this factory does not cache one.
    return proxyProvide(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static TopupRepositoryFactory create(RepositoryModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return new TopupRepositoryFactory(module, sharedPreferencesProvider, gsonProvider);
  }

  public static TopupRepositoryType provideInstance(RepositoryModule module,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<com.google.gson.Gson> gsonProvider) {
    return proxyProvide(module, sharedPreferencesProvider.get(), gsonProvider.get());
  }

  public static TopupRepositoryType proxyProvide(RepositoryModule instance,
      SharedPreferences sharedPreferences, com.google.gson.Gson gson) {
    // A null repository from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideTopupRepository(sharedPreferences, gson), "Cannot return null from a non-@Nullable @Provides method");
  }
}
