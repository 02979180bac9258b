/*
 * Supplies the java.net.Proxy returned by the static VerifoneModule.createProxy and rejects null
 * with NullPointerException. With no dependencies, create() hands out a single shared factory
 * instance.
 */
package com.fenbelix.edf.di;

import java.net.Proxy;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProxyFactory implements Factory<Proxy> {
  private static final ProxyFactory INSTANCE = new ProxyFactory();

  @Override
  public Proxy get() {
    return provideProxy();
  }

  public static ProxyFactory create() {
    return INSTANCE;
  }

  public static Proxy provideProxy() {
    return provideProxyChecked();
  }

  public static Proxy provideProxyChecked() {
    Proxy provided = VerifoneModule.createProxy();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
