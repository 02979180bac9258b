/*
 * Builds a GoPaperlessEnrollmentUseCase for Dagger; the PaperlessPreferences provider is stored
 * once and resolved each time an instance is requested.
 */
package com.fenbelix.edf.dashboard.usecase;

import com.fenbelix.edf.paperless.PaperlessPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<GoPaperlessEnrollmentUseCase> {
  private final Provider<PaperlessPreferences> provider;

  public RepositoryFactory(Provider<PaperlessPreferences> provider) {
    this.provider = provider;
  }

  public static RepositoryFactory create(Provider<PaperlessPreferences> provider) {
    return new RepositoryFactory(provider);
  }

  public static GoPaperlessEnrollmentUseCase newInstance(Provider<PaperlessPreferences> provider) {
    // get() goes through this method, so each call constructs a separate enrollment use case
    // around the preferences from provider.get().
    return new GoPaperlessEnrollmentUseCase(provider.get());
  }

  @Override
  public GoPaperlessEnrollmentUseCase get() {
    return newInstance(provider);
  }
}
