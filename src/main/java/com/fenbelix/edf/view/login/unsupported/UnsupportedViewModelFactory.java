/*
 * Builds an UnsupportedUserViewModel from four providers: Application, AppLogger,
 * SchedulerProvider and a LogoutUseCase. The constructor and create only store them. get()
 * forwards the providers to newInstance, which resolves them in that order and constructs the view
 * model, so each get() yields a new instance.
 */
package com.fenbelix.edf.view.login.unsupported;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UnsupportedViewModelFactory implements Factory<UnsupportedUserViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> appPreferencesProvider;

  private final Provider<SchedulerProvider> appNavigatorProvider;

  /**
   * Supplies the LogoutUseCase passed fourth; LoginViewModelFactory takes a provider of the same
   * type.
   */
  private final Provider<LogoutUseCase> authTokenStoreProvider;

  public UnsupportedViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<LogoutUseCase> authTokenStoreProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
  }

  @Override
  public UnsupportedUserViewModel get() {
    return newInstance(applicationProvider, appPreferencesProvider, appNavigatorProvider, authTokenStoreProvider);
  }

  public static UnsupportedViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<LogoutUseCase> authTokenStoreProvider) {
    return new UnsupportedViewModelFactory(applicationProvider, appPreferencesProvider, appNavigatorProvider, authTokenStoreProvider);
  }

  public static UnsupportedUserViewModel newInstance(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<LogoutUseCase> authTokenStoreProvider) {
    // A positional call: the four values must stay in the order the UnsupportedUserViewModel
    // constructor declares them. A throwing provider stops construction before the later ones are
    // read.
    return new UnsupportedUserViewModel(applicationProvider.get(), appPreferencesProvider.get(), appNavigatorProvider.get(), authTokenStoreProvider.get());
  }
}
