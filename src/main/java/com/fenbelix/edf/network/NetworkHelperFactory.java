/*
 * Supplies RequestRegistry objects through the Dagger Factory interface, using one shared,
 * stateless factory that creates a new registry on each get call.
 */
package com.fenbelix.edf.network;

import dagger.internal.Factory;

public final class NetworkHelperFactory implements Factory<RequestRegistry> {

  /**
   * Safe to share because the factory holds no fields.
   */
  private static final NetworkHelperFactory INSTANCE = new NetworkHelperFactory();

  public static NetworkHelperFactory create() {
    return INSTANCE;
  }

  public static RequestRegistry newInstance() {
    return new RequestRegistry();
  }

  @Override
  public RequestRegistry get() {
    return newInstance();
  }
}
