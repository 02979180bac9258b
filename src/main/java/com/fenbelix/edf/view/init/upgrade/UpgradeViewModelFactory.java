/*
 * Creates UpgradeViewModel instances for Dagger from three held providers. create builds the
 * factory, and get() passes the providers to the static newInstance. newInstance calls get() on
 * each provider in argument order and passes the results to the constructor.
 */
package com.fenbelix.edf.view.init.upgrade;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpgradeViewModelFactory implements Factory<UpgradeViewModel> {
  private final Provider<Application> application;

  private final Provider<AppLogger> appConfig;

  private final Provider<SchedulerProvider> preferences;

  public UpgradeViewModelFactory(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    this.application = application;
    this.appConfig = appConfig;
    this.preferences = preferences;
  }

  @Override
  public UpgradeViewModel get() {
    // Each call returns a new view model built from fresh provider reads.
    return newInstance(application, appConfig, preferences);
  }

  public static UpgradeViewModelFactory create(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Stores the providers unread; nothing resolves before get().
    return new UpgradeViewModelFactory(application, appConfig, preferences);
  }

  public static UpgradeViewModel newInstance(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Arguments resolve left to right, so a provider that throws stops the constructor call.
    return new UpgradeViewModel(application.get(), appConfig.get(), preferences.get());
  }
}
