package com.fenbelix.edf.util2;

import h.b.c;

/**
 * Stateless factory with a single shared instance; each get returns a new PermissionRequester,
 * never a cached one.
 */
public final class SingletonFactory implements c<PermissionRequester> {
  private static final SingletonFactory INSTANCE = new SingletonFactory();

  public static SingletonFactory getInstance() {
    return INSTANCE;
  }

  public static PermissionRequester newInstance() {
    return new PermissionRequester();
  }

  @Override
  public PermissionRequester get() {
    return newInstance();
  }
}
