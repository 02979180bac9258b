/*
 * Supplies a String by calling provideVersionName on the held PreferencesModule with a Context and
 * an AppLogger. get() routes through provideInstance, which resolves both providers and calls
 * provideSecret. Nothing is cached, so each get() asks the module again.
 */
package com.fenbelix.edf.di;

import android.content.Context;

import com.fenbelix.edf.core.AppLogger;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SecretStringFactory implements Factory<String> {
  private final PreferencesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Holds an AppLogger provider, whatever its name says; its value becomes the second argument of
   * provideVersionName.
   */
  private final Provider<AppLogger> settingsProvider;

  public SecretStringFactory(PreferencesModule module, Provider<Context> contextProvider,
      Provider<AppLogger> settingsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
  }

  public static SecretStringFactory create(PreferencesModule module,
      Provider<Context> contextProvider, Provider<AppLogger> settingsProvider) {
    return new SecretStringFactory(module, contextProvider, settingsProvider);
  }

  public static String provideInstance(PreferencesModule instance,
      Provider<Context> contextProvider, Provider<AppLogger> settingsProvider) {
    return provideSecret(instance, contextProvider.get(), settingsProvider.get());
  }

  public static String provideSecret(PreferencesModule instance, Context context,
      AppLogger settings) {
    String value = instance.provideVersionName(context, settings);
    // A null from the module throws NullPointerException, so this factory never yields null.
    Preconditions.checkNotNull(value, "Cannot return null from a non-@Nullable @Provides method");
    return value;
  }

  @Override
  public String get() {
    return provideInstance(module, contextProvider, settingsProvider);
  }
}
