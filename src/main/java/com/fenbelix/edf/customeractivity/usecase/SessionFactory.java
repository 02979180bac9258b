/*
 * Builds CustomerActivityUseCase instances from a Provider of CustomerActivityRepository.
 * VerificationPresenterFactory implements Factory for that repository type, so it fits here as the
 * provider. Every get() constructs a new use case through provideInstance.
 */
package com.fenbelix.edf.customeractivity.usecase;

import com.fenbelix.edf.customeractivity.data.CustomerActivityRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionFactory implements Factory<CustomerActivityUseCase> {
  private final Provider<CustomerActivityRepository> customerActivityRepositoryProvider;

  public SessionFactory(
      Provider<CustomerActivityRepository> customerActivityRepositoryProvider) {
    this.customerActivityRepositoryProvider = customerActivityRepositoryProvider;
  }

  @Override
  public CustomerActivityUseCase get() {
    return provideInstance(customerActivityRepositoryProvider);
  }

  public static SessionFactory create(
      Provider<CustomerActivityRepository> customerActivityRepositoryProvider) {
    return new SessionFactory(customerActivityRepositoryProvider);
  }

  public static CustomerActivityUseCase provideInstance(
      Provider<CustomerActivityRepository> customerActivityRepositoryProvider) {
    // The repository is requested only here, so each use case gets whatever instance the
    // repository provider returns at that moment.
    return new CustomerActivityUseCase(customerActivityRepositoryProvider.get());
  }
}
