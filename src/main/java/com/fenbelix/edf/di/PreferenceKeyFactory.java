/*
 * Supplies a String obtained from AppModule.getOrCreateIdentifier, which is given the
 * SharedPreferences that the provider yields. get and provideInstance both resolve the preferences
 * and route the call through providePreferenceKey.
 */
package com.fenbelix.edf.di;

import android.content.SharedPreferences;

public final class PreferenceKeyFactory implements dagger.internal.Factory<String> {
  private final AppModule preferencesModule;

  private final javax.inject.Provider<SharedPreferences> preferencesProvider;

  public PreferenceKeyFactory(AppModule preferencesModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    this.preferencesModule = preferencesModule;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Each call goes to getOrCreateIdentifier again. Whether repeated calls give the same string is
   * up to that method and the preferences it reads.
   */
  @Override
  public String get() {
    return providePreferenceKey(preferencesModule, preferencesProvider.get());
  }

  public static PreferenceKeyFactory create(AppModule preferencesModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return new PreferenceKeyFactory(preferencesModule, preferencesProvider);
  }

  public static String provideInstance(AppModule preferencesModule,
      javax.inject.Provider<SharedPreferences> preferencesProvider) {
    return providePreferenceKey(preferencesModule, preferencesProvider.get());
  }

  public static String providePreferenceKey(AppModule instance, SharedPreferences preferences) {
    // A null identifier makes checkNotNull throw a NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.getOrCreateIdentifier(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
