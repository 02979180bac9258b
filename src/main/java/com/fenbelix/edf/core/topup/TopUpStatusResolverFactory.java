/*
 * Provides TopUpStatusResolver, which takes no constructor arguments. create() returns one lazily
 * built factory, and each call to get() or provideInstance constructs a new resolver.
 */
package com.fenbelix.edf.core.topup;

import com.fenbelix.edf.topup.status.TopUpStatusResolver;
import dagger.internal.Factory;

public final class TopUpStatusResolverFactory implements Factory<TopUpStatusResolver> {
  @Override
  public TopUpStatusResolver get() {
    return provideInstance();
  }

  public static TopUpStatusResolver provideInstance() {
    return new TopUpStatusResolver();
  }

  public static TopUpStatusResolverFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final TopUpStatusResolverFactory INSTANCE = new TopUpStatusResolverFactory();
  }
}
