/*
 * Produces CustomerActivityRepository instances that pair a CustomerActivityReporter with a
 * PremiseRepository, both reached through Providers. Nothing is built until get() or
 * provideInstance runs, and each run constructs a new repository. SessionFactory in the usecase
 * package takes a Provider of this repository type, so this factory can be handed to it directly.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.user.remote.CustomerActivityReporter;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VerificationPresenterFactory implements Factory<CustomerActivityRepository> {
  private final Provider<CustomerActivityReporter> customerActivityReporterProvider;

  private final Provider<PremiseRepository> premiseRepositoryProvider;

  public VerificationPresenterFactory(
      Provider<CustomerActivityReporter> customerActivityReporterProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    this.customerActivityReporterProvider = customerActivityReporterProvider;
    this.premiseRepositoryProvider = premiseRepositoryProvider;
  }

  @Override
  public CustomerActivityRepository get() {
    return provideInstance(customerActivityReporterProvider, premiseRepositoryProvider);
  }

  public static VerificationPresenterFactory create(
      Provider<CustomerActivityReporter> customerActivityReporterProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    return new VerificationPresenterFactory(customerActivityReporterProvider, premiseRepositoryProvider);
  }

  public static CustomerActivityRepository provideInstance(
      Provider<CustomerActivityReporter> customerActivityReporterProvider,
      Provider<PremiseRepository> premiseRepositoryProvider) {
    // The reporter is fetched first and the premise repository second, matching the constructor's
    // parameter order.
    return new CustomerActivityRepository(customerActivityReporterProvider.get(), premiseRepositoryProvider.get());
  }
}
