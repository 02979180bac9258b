/*
 * Supplies GetAutoTopUpOrLbaMapper objects from a no-argument constructor, through a single shared
 * factory instance that create() returns.
 */
package com.fenbelix.edf.topup;

import dagger.internal.Factory;

public final class EmptyStateFactory implements Factory<GetAutoTopUpOrLbaMapper> {
  private static final EmptyStateFactory INSTANCE = new EmptyStateFactory();

  @Override
  public GetAutoTopUpOrLbaMapper get() {
    return provideInstance();
  }

  public static EmptyStateFactory create() {
    return INSTANCE;
  }

  public static GetAutoTopUpOrLbaMapper provideInstance() {
    // A new mapper is built on each call; the shared INSTANCE holds no state.
    return new GetAutoTopUpOrLbaMapper();
  }
}
