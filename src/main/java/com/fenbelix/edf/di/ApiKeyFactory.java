/*
 * Supplies a String for Dagger from getBuildLabel on the held PreferencesModule. get() goes
 * through provideInstance to provideApiKey, and since nothing is cached, each call reads the
 * module again.
 */
package com.fenbelix.edf.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
  private final PreferencesModule module;

  public ApiKeyFactory(PreferencesModule module) {
    this.module = module;
  }

  public static ApiKeyFactory create(PreferencesModule module) {
    return new ApiKeyFactory(module);
  }

  public static String provideInstance(PreferencesModule instance) {
    return provideApiKey(instance);
  }

  public static String provideApiKey(PreferencesModule instance) {
    String label = instance.getBuildLabel();
    // A null label throws NullPointerException here rather than being injected.
    Preconditions.checkNotNull(label, "Cannot return null from a non-@Nullable @Provides method");
    return label;
  }

  @Override
  public String get() {
    return provideInstance(module);
  }
}
