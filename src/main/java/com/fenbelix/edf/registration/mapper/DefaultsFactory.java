/*
 * Supplies ClientTypeMapper objects through the Dagger Factory interface, using one shared,
 * stateless factory that creates a new mapper on every get call.
 */
package com.fenbelix.edf.registration.mapper;

import dagger.internal.Factory;

public final class DefaultsFactory implements Factory<ClientTypeMapper> {
  /**
   * The factory has no fields, so this single instance can serve every caller.
   */
  private static final DefaultsFactory INSTANCE = new DefaultsFactory();

  public static DefaultsFactory create() {
    return INSTANCE;
  }

  public static ClientTypeMapper newInstance() {
    return new ClientTypeMapper();
  }

  @Override
  public ClientTypeMapper get() {
    return newInstance();
  }
}
