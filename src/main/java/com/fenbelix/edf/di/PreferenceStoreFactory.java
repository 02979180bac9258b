/*
 * Builds a FaqRepository from a FaqRemoteSource, a SharedPreferences and a Gson through
 * ServiceModule.provideFaqRepository. get() passes the module and the three providers to
 * providePreferenceStore, which resolves them in that order. It then calls
 * proxyProvidePreferenceStore, which invokes the module and rejects a null repository.
 */
package com.fenbelix.edf.di;

import android.content.SharedPreferences;
import com.fenbelix.edf.faq.FaqRemoteSource;
import com.fenbelix.edf.faq.FaqRepository;

/**
 * Despite its name, this binding yields a FaqRepository built by the service module's
 * provideFaqRepository.
 */
public final class PreferenceStoreFactory implements dagger.internal.Factory<FaqRepository> {
  private final ServiceModule module;

  /**
   * Named for config, but it yields the FaqRemoteSource given to the repository as its first
   * argument.
   */
  private final javax.inject.Provider<FaqRemoteSource> configProvider;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  /**
   * Stores the four references without checks; a null module surfaces only when get() calls
   * provideFaqRepository on it.
   */
  public PreferenceStoreFactory(ServiceModule module, javax.inject.Provider<FaqRemoteSource> configProvider,
      javax.inject.Provider<SharedPreferences> preferencesProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.preferencesProvider = preferencesProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FaqRepository get() {
    return providePreferenceStore(module, configProvider, preferencesProvider, gsonProvider);
  }

  public static PreferenceStoreFactory create(ServiceModule module,
      javax.inject.Provider<FaqRemoteSource> configProvider, javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new PreferenceStoreFactory(module, configProvider, preferencesProvider, gsonProvider);
  }

  public static FaqRepository providePreferenceStore(ServiceModule module,
      javax.inject.Provider<FaqRemoteSource> configProvider, javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    // Providers are resolved left to right: remote source, then preferences, then Gson. If one
    // fails, the later ones are never requested.
    return proxyProvidePreferenceStore(module, configProvider.get(), preferencesProvider.get(), gsonProvider.get());
  }

  public static FaqRepository proxyProvidePreferenceStore(ServiceModule instance,
      FaqRemoteSource config, SharedPreferences preferences, com.google.gson.Gson gson) {
    FaqRepository repository = instance.provideFaqRepository(config, preferences, gson);
    // A null from provideFaqRepository becomes a NullPointerException here, so get() never returns
    // null.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
