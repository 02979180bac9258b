/*
 * Dagger factory with no dependencies: create() returns one shared stateless instance, and each
 * get() returns a new DashboardStore.
 */
package com.fenbelix.edf.g.z.b.factory.session;

import dagger.internal.Factory;

public final class SessionProvider implements Factory<DashboardStore> {
  private static final SessionProvider INSTANCE = new SessionProvider();

  @Override
  public DashboardStore get() {
    return newInstance();
  }

  public static SessionProvider create() {
    return INSTANCE;
  }

  public static DashboardStore newInstance() {
    return new DashboardStore();
  }
}
