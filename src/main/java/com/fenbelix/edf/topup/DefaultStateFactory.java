/*
 * Hands out this package's TopUpHistoryMapper objects from a no-argument constructor. One static
 * INSTANCE of the factory is shared, and create() returns it.
 */
package com.fenbelix.edf.topup;

import dagger.internal.Factory;

public final class DefaultStateFactory implements Factory<TopUpHistoryMapper> {
  private static final DefaultStateFactory INSTANCE = new DefaultStateFactory();

  @Override
  public TopUpHistoryMapper get() {
    return provideInstance();
  }

  public static DefaultStateFactory create() {
    return INSTANCE;
  }

  public static TopUpHistoryMapper provideInstance() {
    // A new TopUpHistoryMapper comes back on every call.
    return new TopUpHistoryMapper();
  }
}
