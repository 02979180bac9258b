/*
 * Supplies the SchedulerProvider that PreferencesModule.provideLogger returns, reached through
 * get(), then proxyProvideService, then provideService.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.core.SchedulerProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModuleServiceProvider implements Factory<SchedulerProvider> {
  private final PreferencesModule module;

  public ModuleServiceProvider(PreferencesModule module) {
    this.module = module;
  }

  @Override
  public SchedulerProvider get() {
    return proxyProvideService(module);
  }

  public static ModuleServiceProvider create(PreferencesModule module) {
    return new ModuleServiceProvider(module);
  }

  public static SchedulerProvider proxyProvideService(PreferencesModule module) {
    return provideService(module);
  }

  public static SchedulerProvider provideService(PreferencesModule module) {
    // No provider is involved, so each get() only calls the module again; a null result raises
    // NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
