/*
 * Supplies SharedPreferences by resolving a Context and passing it to
 * PreferencesModule.provideSharedPreferences. Control runs from get() to
 * proxyProvideSharedPreferences, which resolves the Context, and then to provideSharedPreferences,
 * which calls the module and checks the result for null.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SharedPreferencesProvider implements Factory<SharedPreferences> {
  private final PreferencesModule module;

  /**
   * The Context is the only dependency, resolved again on every get(); this class caches no
   * preferences instance.
   */
  private final Provider<Context> contextProvider;

  public SharedPreferencesProvider(PreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvideSharedPreferences(module, contextProvider);
  }

  public static SharedPreferencesProvider create(PreferencesModule module,
      Provider<Context> contextProvider) {
    return new SharedPreferencesProvider(module, contextProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(PreferencesModule module,
      Provider<Context> contextProvider) {
    // If contextProvider.get() throws, the module is never called.
    return provideSharedPreferences(module, contextProvider.get());
  }

  public static SharedPreferences provideSharedPreferences(PreferencesModule module,
      Context context) {
    // A null from the module's provideSharedPreferences becomes a NullPointerException with this
    // message, so callers never receive null through this path.
    return Preconditions.checkNotNull(module.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
