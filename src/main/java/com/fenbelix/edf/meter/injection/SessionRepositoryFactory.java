/*
 * Dagger factory that creates a MeterReadingResetter around a DashboardRepository, one new
 * resetter per get() or provide() call.
 */
package com.fenbelix.edf.meter.injection;

import com.fenbelix.edf.readings.DashboardRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionRepositoryFactory implements Factory<MeterReadingResetter> {
  private final Provider<DashboardRepository> repository;

  public SessionRepositoryFactory(Provider<DashboardRepository> repository) {
    this.repository = repository;
  }

  @Override
  public MeterReadingResetter get() {
    return provide(repository);
  }

  public static SessionRepositoryFactory create(Provider<DashboardRepository> repository) {
    return new SessionRepositoryFactory(repository);
  }

  public static MeterReadingResetter provide(Provider<DashboardRepository> repository) {
    // The repository is looked up here rather than in the constructor, so building the factory
    // never touches the repository provider.
    return new MeterReadingResetter(repository.get());
  }
}
