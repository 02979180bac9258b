/*
 * Builds PaperlessPreferences around a SharedPreferences taken from an injected Provider. The
 * provider is resolved only when get runs, so each get call wraps the provider's current
 * SharedPreferences in a new PaperlessPreferences object.
 */
package com.fenbelix.edf.paperless;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<PaperlessPreferences> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SettingsStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static SettingsStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SettingsStoreFactory(sharedPreferencesProvider);
  }

  public static PaperlessPreferences provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Static, so callers can build the preferences object without creating this factory.
    return new PaperlessPreferences(sharedPreferencesProvider.get());
  }

  @Override
  public PaperlessPreferences get() {
    return provideInstance(sharedPreferencesProvider);
  }
}
