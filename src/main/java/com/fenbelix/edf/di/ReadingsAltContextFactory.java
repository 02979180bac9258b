/*
 * Supplies a DiskCache made by PhotoFlowModule.provideCache from an Android Context and an
 * AppLogger. Both are fetched from providers each time get runs, and a null cache is rejected with
 * NullPointerException.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReadingsAltContextFactory implements Factory<DiskCache> {
  private final Provider<Context> contextProvider;

  /**
   * Supplies the AppLogger that becomes the second argument of provideCache.
   */
  private final Provider<AppLogger> appStateProvider;

  public ReadingsAltContextFactory(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    this.contextProvider = contextProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public DiskCache get() {
    return provideFromProvider(contextProvider, appStateProvider);
  }

  public static ReadingsAltContextFactory create(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    return new ReadingsAltContextFactory(contextProvider, appStateProvider);
  }

  public static DiskCache provideFromProvider(Provider<Context> contextProvider,
      Provider<AppLogger> appStateProvider) {
    // The context is resolved before the logger. Neither is cached here, so repeated get calls ask
    // both providers again and build a cache each time unless provideCache itself reuses one.
    return provideNonNull(contextProvider.get(), appStateProvider.get());
  }

  public static DiskCache provideNonNull(Context context, AppLogger appState) {
    return Preconditions.checkNotNull(
        PhotoFlowModule.provideCache(context, appState), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
