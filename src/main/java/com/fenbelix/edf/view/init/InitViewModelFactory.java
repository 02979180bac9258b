/*
 * Creates InitViewModel instances for Dagger from six providers held by the factory. create wraps
 * the providers in a factory, get() forwards them to the static newInstance, and newInstance calls
 * get() on each provider and passes the results in constructor order. Because values are fetched
 * on every call, each new view model receives whatever the providers return at that moment.
 */
package com.fenbelix.edf.view.init;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType;
import com.fenbelix.edf.network.ConnectivityChecker;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class InitViewModelFactory implements Factory<InitViewModel> {
  private final Provider<Application> application;

  private final Provider<AppLogger> appConfig;

  private final Provider<SchedulerProvider> preferences;

  private final Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsRepository;

  private final Provider<ConnectivityChecker> cacheStore;

  /**
   * Supplies the plain String that is passed last to the InitViewModel constructor.
   */
  private final Provider<String> apiUrl;

  public InitViewModelFactory(Provider<Application> application, Provider<AppLogger> appConfig,
      Provider<SchedulerProvider> preferences,
      Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsRepository,
      Provider<ConnectivityChecker> cacheStore, Provider<String> apiUrl) {
    this.application = application;
    this.appConfig = appConfig;
    this.preferences = preferences;
    this.accessTokenSecretsRepository = accessTokenSecretsRepository;
    this.cacheStore = cacheStore;
    this.apiUrl = apiUrl;
  }

  @Override
  public InitViewModel get() {
    // Passes the providers, not their values; newInstance does the resolving.
    return newInstance(application, appConfig, preferences, accessTokenSecretsRepository, cacheStore, apiUrl);
  }

  /**
   * Stores the providers without reading them, so nothing is resolved until get().
   */
  public static InitViewModelFactory create(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences,
      Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsRepository,
      Provider<ConnectivityChecker> cacheStore, Provider<String> apiUrl) {
    return new InitViewModelFactory(application, appConfig, preferences, accessTokenSecretsRepository, cacheStore, apiUrl);
  }

  public static InitViewModel newInstance(Provider<Application> application,
      Provider<AppLogger> appConfig, Provider<SchedulerProvider> preferences,
      Provider<AccessTokenSecretsRepositoryType> accessTokenSecretsRepository,
          Provider<ConnectivityChecker> cacheStore,
      Provider<String> apiUrl) {
    // Providers are read left to right in this argument order, so a provider that throws stops
    // creation before the constructor runs.
    return new InitViewModel(application.get(), appConfig.get(), preferences.get(), accessTokenSecretsRepository.get(), cacheStore.get(), apiUrl.get());
  }
}
