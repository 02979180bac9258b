/*
 * Builds CoronavirusPreferences around a SharedPreferences taken from an injected Provider. The
 * provider is stored unresolved and asked for its value only when get runs. Each get call
 * therefore wraps whatever SharedPreferences the provider returns at that moment in a new
 * CoronavirusPreferences.
 */
package com.fenbelix.edf.coronavirus;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPrefsStoreFactory implements Factory<CoronavirusPreferences> {

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UserPrefsStoreFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static UserPrefsStoreFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UserPrefsStoreFactory(sharedPreferencesProvider);
  }

  public static CoronavirusPreferences provideInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    // Being static, this lets a caller build the object from any provider without creating a
    // factory first.
    return new CoronavirusPreferences(sharedPreferencesProvider.get());
  }

  @Override
  public CoronavirusPreferences get() {
    return provideInstance(sharedPreferencesProvider);
  }
}
