package com.fenbelix.edf.view.dashboard.bills.payments;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.g.w.injection.PaymentModelMapper;

import h.b.c;

import j.a.a;

public final class ManagePaymentsViewModel_Factory implements c<ManagePaymentsViewModel> {
  private final a<Application> applicationProvider;

  private final a<AppLogger> jarvisProvider;

  private final a<SchedulerProvider> schedulerProvider;

  private final a<PaymentModelMapper> getPaymentModelUseCaseProvider;

  public ManagePaymentsViewModel_Factory(a<Application> applicationProvider,
      a<AppLogger> jarvisProvider, a<SchedulerProvider> schedulerProvider,
      a<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.jarvisProvider = jarvisProvider;
    this.schedulerProvider = schedulerProvider;
    this.getPaymentModelUseCaseProvider = getPaymentModelUseCaseProvider;
  }

  /**
   * Each call builds a new ViewModel from fresh get() calls on the four providers.
   */
  @Override
  public ManagePaymentsViewModel get() {
    return provideInstance(applicationProvider, jarvisProvider, schedulerProvider, getPaymentModelUseCaseProvider);
  }

  public static ManagePaymentsViewModel_Factory create(
      a<Application> applicationProvider, a<AppLogger> jarvisProvider,
      a<SchedulerProvider> schedulerProvider,
      a<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    return new ManagePaymentsViewModel_Factory(applicationProvider, jarvisProvider, schedulerProvider, getPaymentModelUseCaseProvider);
  }

  /**
   * Takes plain values for callers that already hold the dependencies and need no providers.
   */
  public static ManagePaymentsViewModel newManagePaymentsViewModel(Application application,
      AppLogger jarvis, SchedulerProvider schedulerProvider,
      PaymentModelMapper getPaymentModelUseCase) {
    return new ManagePaymentsViewModel(application, jarvis, schedulerProvider, getPaymentModelUseCase);
  }

  /**
   * Provider arguments are resolved in constructor order: application, logger, scheduler, mapper.
   */
  public static ManagePaymentsViewModel provideInstance(
      a<Application> applicationProvider, a<AppLogger> jarvisProvider,
      a<SchedulerProvider> schedulerProvider,
      a<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    return new ManagePaymentsViewModel(applicationProvider.get(), jarvisProvider.get(), schedulerProvider.get(), getPaymentModelUseCaseProvider.get());
  }
}
