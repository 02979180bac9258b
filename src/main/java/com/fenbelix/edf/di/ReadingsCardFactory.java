package com.fenbelix.edf.di;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a DiskCache from ServiceModule.provideExternalReadingsCache using only an AppLogger.
 */
public final class ReadingsCardFactory implements Factory<DiskCache> {
  private final Provider<AppLogger> appStateProvider;

  public ReadingsCardFactory(Provider<AppLogger> appStateProvider) {
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DiskCache get() {
    // Each call asks the provider again; a fresh cache results unless the provider or module
    // scopes it.
    return provideFromProvider(appStateProvider);
  }

  public static ReadingsCardFactory create(Provider<AppLogger> appStateProvider) {
    return new ReadingsCardFactory(appStateProvider);
  }

  public static DiskCache provideFromProvider(Provider<AppLogger> appStateProvider) {
    return provideNonNull(appStateProvider.get());
  }

  /**
   * Takes an already-resolved logger; a null cache result throws with the message below.
   */
  public static DiskCache provideNonNull(AppLogger appState) {
    return Preconditions.checkNotNull(
        ServiceModule.provideExternalReadingsCache(appState), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
