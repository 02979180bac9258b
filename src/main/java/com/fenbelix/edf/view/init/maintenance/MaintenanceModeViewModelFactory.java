/*
 * Creates MaintenanceModeViewModel instances for Dagger from three held providers. create builds
 * the factory, and get() hands the providers to the static newInstance. newInstance resolves each
 * provider with get() in argument order and calls the constructor with the results.
 */
package com.fenbelix.edf.view.init.maintenance;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MaintenanceModeViewModelFactory implements Factory<MaintenanceModeViewModel> {
  private final Provider<Application> application;

  private final Provider<AppLogger> appConfig;

  private final Provider<SchedulerProvider> preferences;

  public MaintenanceModeViewModelFactory(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    this.application = application;
    this.appConfig = appConfig;
    this.preferences = preferences;
  }

  @Override
  public MaintenanceModeViewModel get() {
    // Each call builds a new view model and reads every provider again.
    return newInstance(application, appConfig, preferences);
  }

  public static MaintenanceModeViewModelFactory create(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Only stores the providers; none is read until get().
    return new MaintenanceModeViewModelFactory(application, appConfig, preferences);
  }

  public static MaintenanceModeViewModel newInstance(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Arguments resolve left to right: application, then appConfig, then preferences.
    return new MaintenanceModeViewModel(application.get(), appConfig.get(), preferences.get());
  }
}
