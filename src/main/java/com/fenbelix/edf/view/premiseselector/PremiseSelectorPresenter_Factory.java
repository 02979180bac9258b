/*
 * Supplies ColorResolver instances to Dagger from an Android Context provider.
 */
package com.fenbelix.edf.view.premiseselector;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PremiseSelectorPresenter_Factory implements Factory<ColorResolver> {
  private final Provider<Context> contextProvider;

  public PremiseSelectorPresenter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ColorResolver get() {
    return newInstance(contextProvider);
  }

  /**
   * create and the constructor only store the provider, so no Context is requested until get() or
   * newInstance runs.
   */
  public static PremiseSelectorPresenter_Factory create(Provider<Context> contextProvider) {
    return new PremiseSelectorPresenter_Factory(contextProvider);
  }

  public static ColorResolver newInstance(Provider<Context> contextProvider) {
    // Each call resolves the Context again and builds a new ColorResolver; no instance is cached
    // here.
    return new ColorResolver(contextProvider.get());
  }
}
