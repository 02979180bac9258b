/*
 * Builds SafetyDialogPreferences around a SharedPreferences taken from an injected Provider. The
 * provider is stored unresolved and asked for its value only when get runs. Each get call
 * therefore creates a new SafetyDialogPreferences over the provider's current SharedPreferences.
 */
package com.fenbelix.edf.safetydialog.cache;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CachedPrefsFactory implements Factory<SafetyDialogPreferences> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CachedPrefsFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static CachedPrefsFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CachedPrefsFactory(sharedPreferencesProvider);
  }

  public static SafetyDialogPreferences provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static, so a caller can build the preferences object from any provider without creating a
    // factory.
    return new SafetyDialogPreferences(sharedPreferencesProvider.get());
  }

  @Override
  public SafetyDialogPreferences get() {
    return provideInstance(sharedPreferencesProvider);
  }
}
