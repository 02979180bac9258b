/*
 * Supplies Resources by resolving the Application and passing it to
 * PreferencesModule.provideResources. Control runs from get() to proxyProvideResources, which
 * resolves the Application, and then to provideResources, which calls the module and null-checks
 * the result.
 */
package com.fenbelix.edf.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesProvider implements Factory<Resources> {
  private final PreferencesModule module;

  /**
   * The Application is the module's only input here, and it is resolved again on each get().
   */
  private final Provider<Application> applicationProvider;

  public ResourcesProvider(PreferencesModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return proxyProvideResources(module, applicationProvider);
  }

  public static ResourcesProvider create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new ResourcesProvider(module, applicationProvider);
  }

  public static Resources proxyProvideResources(PreferencesModule module,
      Provider<Application> applicationProvider) {
    // Resolves the Application before calling the module; if applicationProvider.get() throws, the
    // module is never called.
    return provideResources(module, applicationProvider.get());
  }

  public static Resources provideResources(PreferencesModule module, Application application) {
    // A null from provideResources raises NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(module.provideResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
