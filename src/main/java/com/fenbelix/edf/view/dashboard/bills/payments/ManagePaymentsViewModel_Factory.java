/*
 * Creates ManagePaymentsViewModel objects from four providers: the Application, an AppLogger, a
 * SchedulerProvider and a PaymentModelMapper. get() goes through provideInstance, which reads each
 * provider once per call and passes the values to the constructor in that order, so every get()
 * builds a new view model and this class keeps no copy. newManagePaymentsViewModel builds one the
 * same way from values the caller already holds.
 */
package com.fenbelix.edf.view.dashboard.bills.payments;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.g.w.injection.PaymentModelMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManagePaymentsViewModel_Factory implements Factory<ManagePaymentsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> jarvisProvider;

  private final Provider<SchedulerProvider> schedulerProvider;

  /**
   * Supplies the PaymentModelMapper that becomes the view model's fourth constructor argument.
   */
  private final Provider<PaymentModelMapper> getPaymentModelUseCaseProvider;

  public ManagePaymentsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppLogger> jarvisProvider, Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.jarvisProvider = jarvisProvider;
    this.schedulerProvider = schedulerProvider;
    this.getPaymentModelUseCaseProvider = getPaymentModelUseCaseProvider;
  }

  @Override
  public ManagePaymentsViewModel get() {
    return provideInstance(applicationProvider, jarvisProvider, schedulerProvider, getPaymentModelUseCaseProvider);
  }

  /**
   * Does the same as the constructor, returning the concrete factory type.
   */
  public static ManagePaymentsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<AppLogger> jarvisProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    return new ManagePaymentsViewModel_Factory(applicationProvider, jarvisProvider, schedulerProvider, getPaymentModelUseCaseProvider);
  }

  public static ManagePaymentsViewModel newManagePaymentsViewModel(Application application,
      AppLogger jarvis, SchedulerProvider schedulerProvider,
      PaymentModelMapper getPaymentModelUseCase) {
    return new ManagePaymentsViewModel(application, jarvis, schedulerProvider, getPaymentModelUseCase);
  }

  public static ManagePaymentsViewModel provideInstance(
      Provider<Application> applicationProvider, Provider<AppLogger> jarvisProvider,
      Provider<SchedulerProvider> schedulerProvider,
      Provider<PaymentModelMapper> getPaymentModelUseCaseProvider) {
    // Providers are read left to right, so if one throws, the later ones are not read and no view
    // model is made.
    return new ManagePaymentsViewModel(applicationProvider.get(), jarvisProvider.get(), schedulerProvider.get(), getPaymentModelUseCaseProvider.get());
  }
}
