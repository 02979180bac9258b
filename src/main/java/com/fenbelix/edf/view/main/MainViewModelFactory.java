/*
 * Produces a MainViewModel from the same three providers as BiometricConfirmationViewModelFactory:
 * Application, AppLogger and SchedulerProvider. The constructor and create hold them unresolved.
 * get() passes them to newInstance, which calls each provider's get() once and builds a new
 * MainViewModel per call.
 */
package com.fenbelix.edf.view.main;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class MainViewModelFactory implements Factory<MainViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> appPreferencesProvider;

  private final Provider<SchedulerProvider> appNavigatorProvider;

  public MainViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public MainViewModel get() {
    // Nothing is cached between calls, so two get() calls give two separate MainViewModel objects.
    return newInstance(applicationProvider, appPreferencesProvider, appNavigatorProvider);
  }

  public static MainViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    return new MainViewModelFactory(applicationProvider, appPreferencesProvider, appNavigatorProvider);
  }

  public static MainViewModel newInstance(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    // Arguments resolve left to right, in constructor order.
    return new MainViewModel(applicationProvider.get(), appPreferencesProvider.get(), appNavigatorProvider.get());
  }
}
