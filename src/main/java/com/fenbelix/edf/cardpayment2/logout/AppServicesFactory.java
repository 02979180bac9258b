/*
 * Creates LogoutViewModel instances from five dependencies, each held behind its own Provider. The
 * constructor and the static create only store the providers. Every value is fetched inside the
 * static provide, which get delegates to, so nothing is resolved until a view model is requested.
 * Each get call builds a new view model.
 */
package com.fenbelix.edf.cardpayment2.logout;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AppServicesFactory implements Factory<LogoutViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * configProvider supplies the AppLogger, networkClientProvider the SchedulerProvider and
   * loginRepositoryProvider the LogoutUseCase. Go by these declared types rather than the field
   * names when rewiring.
   */
  private final Provider<AppLogger> configProvider;

  private final Provider<SchedulerProvider> networkClientProvider;

  private final Provider<LogoutUseCase> loginRepositoryProvider;

  private final Provider<PremiseAnalyticsUseCase> analyticsProvider;

  public AppServicesFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> configProvider,
      Provider<SchedulerProvider> networkClientProvider,
      Provider<LogoutUseCase> loginRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> analyticsProvider) {

    this.applicationProvider = applicationProvider;
    this.configProvider = configProvider;
    this.networkClientProvider = networkClientProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LogoutViewModel get() {
    // get shares one construction path with static callers of provide, so changing argument order
    // in provide affects both.
    return provide(
        applicationProvider,
        configProvider,
        networkClientProvider,
        loginRepositoryProvider,
        analyticsProvider);
  }

  /**
   * create is equivalent to the public constructor and returns a new factory on each call.
   */
  public static AppServicesFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> configProvider,
      Provider<SchedulerProvider> networkClientProvider,
      Provider<LogoutUseCase> loginRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> analyticsProvider) {

    return new AppServicesFactory(
        applicationProvider,
        configProvider,
        networkClientProvider,
        loginRepositoryProvider,
        analyticsProvider);
  }

  /**
   * provide calls get once on each provider, left to right in constructor-argument order. A
   * provider that builds on demand does its work here, once per invocation. If any provider
   * throws, no view model is built and the exception propagates.
   */
  public static LogoutViewModel provide(
      Provider<Application> applicationProvider,
      Provider<AppLogger> configProvider,
      Provider<SchedulerProvider> networkClientProvider,
      Provider<LogoutUseCase> loginRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> analyticsProvider) {

    return new LogoutViewModel(
        applicationProvider.get(),
        configProvider.get(),
        networkClientProvider.get(),
        loginRepositoryProvider.get(),
        analyticsProvider.get());
  }
}
