/*
 * Creates OfflineViewModel instances for Dagger from three held providers. create builds the
 * factory, and get() passes the providers to the static newInstance. newInstance calls get() on
 * each provider in argument order and hands the results to the constructor.
 */
package com.fenbelix.edf.view.init.offline;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OfflineViewModelFactory implements Factory<OfflineViewModel> {
  private final Provider<Application> application;

  private final Provider<AppLogger> appConfig;

  private final Provider<SchedulerProvider> preferences;

  public OfflineViewModelFactory(Provider<Application> application, Provider<AppLogger> appConfig,
      Provider<SchedulerProvider> preferences) {
    this.application = application;
    this.appConfig = appConfig;
    this.preferences = preferences;
  }

  @Override
  public OfflineViewModel get() {
    // Each call yields a new view model built from fresh provider reads.
    return newInstance(application, appConfig, preferences);
  }

  public static OfflineViewModelFactory create(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Stores the providers unread; resolution waits for get().
    return new OfflineViewModelFactory(application, appConfig, preferences);
  }

  public static OfflineViewModel newInstance(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Arguments resolve left to right, so a failing provider stops the constructor call.
    return new OfflineViewModel(application.get(), appConfig.get(), preferences.get());
  }
}
