/*
 * Builds a GoPaperlessRegistrationUseCase for Dagger from a PaperlessPreferences provider, which
 * is kept by create() or by the constructor.
 */
package com.fenbelix.edf.dashboard.usecase;

import com.fenbelix.edf.paperless.PaperlessPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReaderFactory implements Factory<GoPaperlessRegistrationUseCase> {
  private final Provider<PaperlessPreferences> provider;

  public ReaderFactory(Provider<PaperlessPreferences> provider) {
    this.provider = provider;
  }

  public static ReaderFactory create(Provider<PaperlessPreferences> provider) {
    return new ReaderFactory(provider);
  }

  public static GoPaperlessRegistrationUseCase newInstance(
      Provider<PaperlessPreferences> provider) {
    // The provider is resolved here on each call, so every get() returns a new use case built from
    // the PaperlessPreferences the provider yields.
    return new GoPaperlessRegistrationUseCase(provider.get());
  }

  @Override
  public GoPaperlessRegistrationUseCase get() {
    return newInstance(provider);
  }
}
