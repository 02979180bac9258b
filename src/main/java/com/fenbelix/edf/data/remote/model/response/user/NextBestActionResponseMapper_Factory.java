/*
 * Supplies NextBestActionResponseMapper instances through Dagger's Factory interface; the factory
 * holds no state, so one static instance is shared, while each get() builds a fresh mapper.
 */
package com.fenbelix.edf.data.remote.model.response.user;

import dagger.internal.Factory;

public final class NextBestActionResponseMapper_Factory implements Factory<NextBestActionResponseMapper> {
  private static final NextBestActionResponseMapper_Factory INSTANCE = new NextBestActionResponseMapper_Factory();

  @Override
  public NextBestActionResponseMapper get() {
    return provideInstance();
  }

  public static NextBestActionResponseMapper_Factory create() {
    return INSTANCE;
  }

  public static NextBestActionResponseMapper provideInstance() {
    return new NextBestActionResponseMapper();
  }

  /**
   * Direct construction path that bypasses the factory object.
   */
  public static NextBestActionResponseMapper newNextBestActionResponseMapper() {
    return new NextBestActionResponseMapper();
  }
}
