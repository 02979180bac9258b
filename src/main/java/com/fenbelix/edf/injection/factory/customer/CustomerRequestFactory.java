/*
 * Supplies a new CustomerPhoneNumbersMapper on each get call. The mapper has no constructor
 * arguments, so nothing is injected.
 */
package com.fenbelix.edf.injection.factory.customer;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CustomerRequestFactory implements Factory<CustomerPhoneNumbersMapper> {
  // Every create call returns this shared factory, which class initialisation builds once.
  private static final CustomerRequestFactory INSTANCE = new CustomerRequestFactory();

  @Override
  public CustomerPhoneNumbersMapper get() {
    return newInstance();
  }

  public static CustomerRequestFactory create() {
    return INSTANCE;
  }

  public static CustomerPhoneNumbersMapper newInstance() {
    return new CustomerPhoneNumbersMapper();
  }
}
