/*
 * Builds a SafetyDialogUseCase for Dagger by resolving the stored SafetyDialogPreferences provider
 * each time an instance is requested.
 */
package com.fenbelix.edf.di.meter.reading;

import com.fenbelix.edf.safetydialog.cache.SafetyDialogPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReadingFactory implements Factory<SafetyDialogUseCase> {
  private final Provider<SafetyDialogPreferences> provider;

  public ReadingFactory(Provider<SafetyDialogPreferences> provider) {
    this.provider = provider;
  }

  public static ReadingFactory create(Provider<SafetyDialogPreferences> provider) {
    return new ReadingFactory(provider);
  }

  public static SafetyDialogUseCase newInstance(Provider<SafetyDialogPreferences> provider) {
    // Each call returns a new use case that wraps the preferences obtained from provider.get().
    return new SafetyDialogUseCase(provider.get());
  }

  @Override
  public SafetyDialogUseCase get() {
    return newInstance(provider);
  }
}
