/*
 * Supplies ClientTypeMapper objects through one shared factory instance. Both get and the static
 * create construct a new mapper on each call, since the mapper's constructor takes no arguments.
 */
package com.fenbelix.edf.user.registration;

import dagger.internal.Factory;

public final class EmptyBuilderFactory
    implements Factory<ClientTypeMapper> {
  private static final EmptyBuilderFactory INSTANCE = new EmptyBuilderFactory();

  @Override
  public ClientTypeMapper get() {
    return create();
  }

  public static EmptyBuilderFactory getInstance() {
    return INSTANCE;
  }

  public static ClientTypeMapper create() {
    return new ClientTypeMapper();
  }
}
