/*
 * Supplies a new TimeProvider on each get call. It needs no constructor arguments.
 */
package com.fenbelix.edf.rating2;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SessionStateFactory implements Factory<TimeProvider> {
  // One stateless factory, shared by every create call.
  private static final SessionStateFactory INSTANCE = new SessionStateFactory();

  @Override
  public TimeProvider get() {
    return newInstance();
  }

  public static SessionStateFactory create() {
    return INSTANCE;
  }

  public static TimeProvider newInstance() {
    return new TimeProvider();
  }
}
