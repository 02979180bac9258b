/*
 * Produces a ConfirmationViewModel from three providers: Application, AppLogger and
 * SchedulerProvider. The constructor and create only store them. get() passes them to newInstance,
 * which resolves each once and calls the view model constructor, giving a new instance on every
 * get().
 */
package com.fenbelix.edf.view.login.biometrics.confirmation;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BiometricConfirmationViewModelFactory implements Factory<ConfirmationViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> appPreferencesProvider;

  private final Provider<SchedulerProvider> appNavigatorProvider;

  public BiometricConfirmationViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
  }

  @Override
  public ConfirmationViewModel get() {
    return newInstance(applicationProvider, appPreferencesProvider, appNavigatorProvider);
  }

  public static BiometricConfirmationViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    return new BiometricConfirmationViewModelFactory(applicationProvider, appPreferencesProvider, appNavigatorProvider);
  }

  /**
   * Arguments are read left to right as Application, AppLogger, SchedulerProvider, the order in
   * which the ConfirmationViewModel constructor receives them. A failure in an earlier provider
   * stops the later ones from being asked.
   */
  public static ConfirmationViewModel newInstance(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider) {
    return new ConfirmationViewModel(applicationProvider.get(), appPreferencesProvider.get(), appNavigatorProvider.get());
  }
}
