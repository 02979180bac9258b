/*
 * Builds an IntentLauncher around an Android Context taken from the stored Provider.
 */
package com.fenbelix.edf.util2;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContextDependentFactory implements Factory<IntentLauncher> {
  private final Provider<Context> contextProvider;

  public ContextDependentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextDependentFactory create(Provider<Context> contextProvider) {
    return new ContextDependentFactory(contextProvider);
  }

  public static IntentLauncher newInstance(Provider<Context> contextProvider) {
    // The Context is read from the provider on each call and a new IntentLauncher is made every
    // time; this factory caches nothing.
    return new IntentLauncher(contextProvider.get());
  }

  @Override
  public IntentLauncher get() {
    return newInstance(contextProvider);
  }
}
