/*
 * Builds a GoPaperlessCancellationUseCase for Dagger from a stored PaperlessPreferences provider,
 * which is resolved only when an instance is requested.
 */
package com.fenbelix.edf.dashboard.usecase;

import com.fenbelix.edf.paperless.PaperlessPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServiceFactory implements Factory<GoPaperlessCancellationUseCase> {
  private final Provider<PaperlessPreferences> provider;

  public ServiceFactory(Provider<PaperlessPreferences> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<PaperlessPreferences> provider) {
    return new ServiceFactory(provider);
  }

  public static GoPaperlessCancellationUseCase newInstance(
      Provider<PaperlessPreferences> provider) {
    // A new cancellation use case is created on every call, and it receives the preferences
    // returned by provider.get() at that point.
    return new GoPaperlessCancellationUseCase(provider.get());
  }

  @Override
  public GoPaperlessCancellationUseCase get() {
    return newInstance(provider);
  }
}
