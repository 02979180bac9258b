/*
 * Supplies PermissionRequester objects, which need no dependencies, through one factory kept in a
 * static field.
 */
package com.fenbelix.edf.util2;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory<PermissionRequester> {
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
