/*
 * Builds a PaymentConfirmationViewModel from seven providers: the Application, an AppLogger, a
 * SchedulerProvider and four rating use cases. The constructor and create only store the providers
 * and never call them. Each get() goes through newInstance, which calls get() on every provider
 * and passes the seven values, in field order, to the view model constructor, so every call builds
 * a new view model.
 */
package com.fenbelix.edf.view.dashboard.payment.confirmation;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.rating2.DismissRatingUseCase;
import com.fenbelix.edf.rating2.RateVersionUseCase;
import com.fenbelix.edf.rating2.RecordRatingPromptUseCase;
import com.fenbelix.edf.rating2.ShouldShowRatingUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentConfirmationFactory implements Factory<PaymentConfirmationViewModel> {

  /**
   * Providers are kept unresolved, so no dependency is obtained until a view model is actually
   * built.
   */
  private final Provider<Application> application;

  private final Provider<AppLogger> configuration;

  private final Provider<SchedulerProvider> userSession;

  private final Provider<ShouldShowRatingUseCase> paymentService;

  private final Provider<DismissRatingUseCase> accountService;

  private final Provider<RecordRatingPromptUseCase> contractService;

  private final Provider<RateVersionUseCase> readingService;

  public PaymentConfirmationFactory(final Provider<Application> application,
      final Provider<AppLogger> configuration, final Provider<SchedulerProvider> userSession,
      final Provider<ShouldShowRatingUseCase> paymentService,
      final Provider<DismissRatingUseCase> accountService,
      final Provider<RecordRatingPromptUseCase> contractService,
      final Provider<RateVersionUseCase> readingService) {
    this.application = application;
    this.configuration = configuration;
    this.userSession = userSession;
    this.paymentService = paymentService;
    this.accountService = accountService;
    this.contractService = contractService;
    this.readingService = readingService;
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static PaymentConfirmationFactory create(final Provider<Application> application,
      final Provider<AppLogger> configuration, final Provider<SchedulerProvider> userSession,
      final Provider<ShouldShowRatingUseCase> paymentService,
      final Provider<DismissRatingUseCase> accountService,
      final Provider<RecordRatingPromptUseCase> contractService,
      final Provider<RateVersionUseCase> readingService) {
    return new PaymentConfirmationFactory(application, configuration, userSession, paymentService, accountService, contractService, readingService);
  }

  /**
   * Resolves every provider on each call, left to right, and hands the results straight to the
   * view model constructor; if any provider throws, no view model is created.
   */
  public static PaymentConfirmationViewModel newInstance(final Provider<Application> application,
      final Provider<AppLogger> configuration, final Provider<SchedulerProvider> userSession,
      final Provider<ShouldShowRatingUseCase> paymentService,
      final Provider<DismissRatingUseCase> accountService,
      final Provider<RecordRatingPromptUseCase> contractService,
      final Provider<RateVersionUseCase> readingService) {
    return new PaymentConfirmationViewModel(application.get(), configuration.get(), userSession.get(), paymentService.get(), accountService.get(), contractService.get(), readingService.get());
  }

  @Override
  public PaymentConfirmationViewModel get() {
    // Delegates to newInstance with the stored providers, so each call yields a distinct view
    // model.
    return newInstance(application, configuration, userSession, paymentService, accountService, contractService, readingService);
  }
}
