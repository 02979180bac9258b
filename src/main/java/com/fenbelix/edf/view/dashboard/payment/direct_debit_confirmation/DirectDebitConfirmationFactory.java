/*
 * Builds a DirectDebitAmountConfirmationViewModel from an Application, an AppLogger and a
 * SchedulerProvider. The constructor and the static create keep the three providers unresolved.
 * Each get() goes through newInstance, which calls get() on each provider and constructs a new
 * view model with the three values in that order.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectDebitConfirmationFactory implements Factory<DirectDebitAmountConfirmationViewModel> {

  private final Provider<Application> application;

  private final Provider<AppLogger> configuration;

  private final Provider<SchedulerProvider> userSession;

  public DirectDebitConfirmationFactory(final Provider<Application> application,
      final Provider<AppLogger> configuration, final Provider<SchedulerProvider> userSession) {
    this.application = application;
    this.configuration = configuration;
    this.userSession = userSession;
  }

  public static DirectDebitConfirmationFactory create(final Provider<Application> application,
      final Provider<AppLogger> configuration, final Provider<SchedulerProvider> userSession) {
    return new DirectDebitConfirmationFactory(application, configuration, userSession);
  }

  public static DirectDebitAmountConfirmationViewModel newInstance(
      final Provider<Application> application, final Provider<AppLogger> configuration,
      final Provider<SchedulerProvider> userSession) {
    // Providers are resolved here rather than at construction, so each view model gets whatever
    // the providers return at the moment it is built.
    return new DirectDebitAmountConfirmationViewModel(application.get(), configuration.get(), userSession.get());
  }

  @Override
  public DirectDebitAmountConfirmationViewModel get() {
    return newInstance(application, configuration, userSession);
  }
}
