/*
 * Builds a SafetyDialogStatusUseCase for Dagger from a SafetyDialogPreferences provider, which is
 * stored at construction and resolved on each request.
 */
package com.fenbelix.edf.di.meter.reading;

import com.fenbelix.edf.safetydialog.cache.SafetyDialogPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadingValidatorFactory implements Factory<SafetyDialogStatusUseCase> {
  private final Provider<SafetyDialogPreferences> provider;

  public ReadingValidatorFactory(Provider<SafetyDialogPreferences> provider) {
    this.provider = provider;
  }

  public static ReadingValidatorFactory create(Provider<SafetyDialogPreferences> provider) {
    return new ReadingValidatorFactory(provider);
  }

  public static SafetyDialogStatusUseCase newInstance(Provider<SafetyDialogPreferences> provider) {
    // get() delegates here, so every request produces a separate status use case around the
    // preferences returned by the provider.
    return new SafetyDialogStatusUseCase(provider.get());
  }

  @Override
  public SafetyDialogStatusUseCase get() {
    return newInstance(provider);
  }
}
