/*
 * Keeps the Context and AppLogger providers unresolved until get runs. The static
 * provideFromProvider then resolves them, and provideNonNull makes the module call and the null
 * check, so code with resolved values can call provideNonNull directly.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a DiskCache from ServiceModule.provideCacheReadingsCache, given a Context and an
 * AppLogger.
 */
public final class ReadingsContextFactory implements Factory<DiskCache> {
  /**
   * Asked once per get with nothing memoised here, so every call does a fresh Context lookup.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AppLogger> appStateProvider;

  public ReadingsContextFactory(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DiskCache get() {
    return provideFromProvider(contextProvider, appStateProvider);
  }

  public static ReadingsContextFactory create(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    return new ReadingsContextFactory(contextProvider, appStateProvider);
  }

  public static DiskCache provideFromProvider(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    // Both providers are queried before provideCacheReadingsCache runs, the context first.
    return provideNonNull(contextProvider.get(), appStateProvider.get());
  }

  public static DiskCache provideNonNull(Context context, AppLogger appState) {
    // A null cache throws NullPointerException with the message below rather than being injected.
    return Preconditions.checkNotNull(
        ServiceModule.provideCacheReadingsCache(context, appState), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
