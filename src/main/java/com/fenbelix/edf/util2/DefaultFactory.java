/*
 * Supplies UserSession objects, built with no constructor arguments, through one shared factory.
 */
package com.fenbelix.edf.util2;

import dagger.internal.Factory;

public final class DefaultFactory implements Factory<UserSession> {
  private static final DefaultFactory INSTANCE = new DefaultFactory();

  public static DefaultFactory getInstance() {
    return INSTANCE;
  }

  public static UserSession newInstance() {
    return new UserSession();
  }

  @Override
  public UserSession get() {
    return newInstance();
  }
}
