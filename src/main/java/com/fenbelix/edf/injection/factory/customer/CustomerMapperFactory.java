/*
 * Supplies AccountAddressMapper instances, which need no dependencies, creating a new one per get
 * call.
 */
package com.fenbelix.edf.injection.factory.customer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerMapperFactory implements Factory<AccountAddressMapper> {
  // The factory is stateless, so create always hands back this one eagerly built factory.
  private static final CustomerMapperFactory INSTANCE = new CustomerMapperFactory();

  @Override
  public AccountAddressMapper get() {
    return newInstance();
  }

  public static CustomerMapperFactory create() {
    return INSTANCE;
  }

  public static AccountAddressMapper newInstance() {
    return new AccountAddressMapper();
  }
}
