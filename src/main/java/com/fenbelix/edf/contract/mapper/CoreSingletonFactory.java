/*
 * Supplies AddressMapper objects through the Dagger Factory interface: one shared, stateless
 * factory instance creates a fresh mapper each time get is called.
 */
package com.fenbelix.edf.contract.mapper;

import dagger.internal.Factory;

public final class CoreSingletonFactory implements Factory<AddressMapper> {

  /**
   * The factory keeps no fields, so every caller can share this one instance.
   */
  private static final CoreSingletonFactory INSTANCE = new CoreSingletonFactory();

  public static CoreSingletonFactory create() {
    return INSTANCE;
  }

  public static AddressMapper newInstance() {
    return new AddressMapper();
  }

  @Override
  public AddressMapper get() {
    return newInstance();
  }
}
