/*
 * Supplies a Context by passing the Application from a provider to provideApplicationContext on
 * the held PreferencesModule. get() goes through provideInstance, which resolves the Application
 * and calls provideContext. Each call repeats this, as the factory keeps no result.
 */
package com.fenbelix.edf.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextFactory implements Factory<Context> {
  private final PreferencesModule module;

  private final Provider<Application> applicationProvider;

  public ContextFactory(PreferencesModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ContextFactory create(PreferencesModule module,
      Provider<Application> applicationProvider) {
    return new ContextFactory(module, applicationProvider);
  }

  public static Context provideInstance(PreferencesModule instance,
      Provider<Application> applicationProvider) {
    // The Application provider is asked on every call, never stored.
    return provideContext(instance, applicationProvider.get());
  }

  public static Context provideContext(PreferencesModule instance, Application application) {
    Context context = instance.provideApplicationContext(application);
    // A null from the module throws NullPointerException, so no null Context is injected.
    Preconditions.checkNotNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }

  @Override
  public Context get() {
    return provideInstance(module, applicationProvider);
  }
}
