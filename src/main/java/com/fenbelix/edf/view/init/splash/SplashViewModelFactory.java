/*
 * Creates InitSplashViewModel instances for Dagger from three held providers. create builds the
 * factory, and get() forwards the providers to the static newInstance. newInstance resolves each
 * provider with get() in argument order and passes the values to the constructor.
 */
package com.fenbelix.edf.view.init.splash;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<InitSplashViewModel> {
  private final Provider<Application> application;

  private final Provider<AppLogger> appConfig;

  private final Provider<SchedulerProvider> preferences;

  public SplashViewModelFactory(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    this.application = application;
    this.appConfig = appConfig;
    this.preferences = preferences;
  }

  @Override
  public InitSplashViewModel get() {
    // Every call builds a new view model and reads each provider again.
    return newInstance(application, appConfig, preferences);
  }

  public static SplashViewModelFactory create(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Keeps the providers unread until get() is called.
    return new SplashViewModelFactory(application, appConfig, preferences);
  }

  public static InitSplashViewModel newInstance(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences) {
    // Arguments resolve left to right: application, appConfig, then preferences.
    return new InitSplashViewModel(application.get(), appConfig.get(), preferences.get());
  }
}
