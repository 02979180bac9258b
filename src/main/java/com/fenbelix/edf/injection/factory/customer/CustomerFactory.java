/*
 * Supplies CustomerMapper instances, each built around an AccountAddressMapper taken from the
 * stored provider when get runs.
 */
package com.fenbelix.edf.injection.factory.customer;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerFactory implements Factory<CustomerMapper> {
  private final Provider<AccountAddressMapper> source;

  public CustomerFactory(Provider<AccountAddressMapper> source) {
    this.source = source;
  }

  @Override
  public CustomerMapper get() {
    return provide(source);
  }

  public static CustomerFactory create(Provider<AccountAddressMapper> source) {
    return new CustomerFactory(source);
  }

  public static CustomerMapper provide(Provider<AccountAddressMapper> source) {
    // The provider is queried on every call, so whether mappers share one AccountAddressMapper
    // depends on that provider's binding.
    return new CustomerMapper(source.get());
  }
}
