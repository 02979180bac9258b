/*
 * Builds a DiskCache for injection in two steps: get hands its stored providers to
 * provideFromProvider, which resolves them and passes the results to provideNonNull. The
 * constructor and create only store the providers, so no Context or logger is touched until the
 * first get.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a DiskCache from ServiceModule.provideExternalReadingsCache, given a Context and an
 * AppLogger.
 */
public final class ReadingsCardFactory implements Factory<DiskCache> {
  /**
   * Resolved anew on each get, since the factory keeps no Context of its own between calls.
   */
  private final Provider<Context> contextProvider;

  /**
   * Supplies the logger that provideExternalReadingsCache receives as its second argument.
   */
  private final Provider<AppLogger> appStateProvider;

  public ReadingsCardFactory(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DiskCache get() {
    return provideFromProvider(contextProvider, appStateProvider);
  }

  public static ReadingsCardFactory create(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    return new ReadingsCardFactory(contextProvider, appStateProvider);
  }

  public static DiskCache provideFromProvider(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    // The context comes first and then the logger, by left-to-right argument evaluation. If either
    // provider throws, provideExternalReadingsCache is never called.
    return provideNonNull(contextProvider.get(), appStateProvider.get());
  }

  /**
   * Takes an already-resolved context and logger; a null cache result throws with the message
   * below.
   */
  public static DiskCache provideNonNull(Context context, AppLogger appState) {
    return Preconditions.checkNotNull(
        ServiceModule.provideExternalReadingsCache(context, appState), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
