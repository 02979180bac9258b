/*
 * Builds the AppLogger from a FirebaseAnalytics and a FirebaseCrashlytics instance. The call runs
 * get, then provideFromProviders, which resolves the analytics provider before the crashlytics
 * provider, then provideChecked, which passes both to the held FirebaseModule's
 * provideAnalyticsLogger and refuses a null result. The factory caches nothing, so each get call
 * runs this whole chain again. create is a static equivalent of the constructor.
 */
package com.fenbelix.edf.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.fenbelix.edf.core.AppLogger;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsLoggerFactory implements Factory<AppLogger> {

  /**
   * Module instance kept for every call; its provideAnalyticsLogger method does the actual
   * construction of the logger.
   */
  private final FirebaseModule module;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  private final Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider;

  public AnalyticsLoggerFactory(
      FirebaseModule module, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public AppLogger get() {
    return provideFromProviders(module, analyticsProvider, crashlyticsProvider);
  }

  public static AnalyticsLoggerFactory create(
      FirebaseModule module, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    return new AnalyticsLoggerFactory(module, analyticsProvider, crashlyticsProvider);
  }

  public static AppLogger provideFromProviders(
      FirebaseModule module, Provider<FirebaseAnalytics> analyticsProvider,
      Provider<com.google.firebase.crashlytics.FirebaseCrashlytics> crashlyticsProvider) {
    return provideChecked(module, analyticsProvider.get(), crashlyticsProvider.get());
  }

  /**
   * When provideAnalyticsLogger returns null, this throws NullPointerException with the given
   * message, so an injected AppLogger is never null.
   */
  public static AppLogger provideChecked(
      FirebaseModule module, FirebaseAnalytics analytics,
      com.google.firebase.crashlytics.FirebaseCrashlytics crashlytics) {
    return Preconditions.checkNotNull(
        module.provideAnalyticsLogger(analytics, crashlytics),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
