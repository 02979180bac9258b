/*
 * Supplies PhoneNumberValidator instances with no dependencies. get and newInstance both construct
 * a new validator each time.
 */
package com.fenbelix.edf.injection.factory.flow;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowRequestFactory implements Factory<PhoneNumberValidator> {
  // A single stateless factory is reused by all create calls.
  private static final FlowRequestFactory INSTANCE = new FlowRequestFactory();

  @Override
  public PhoneNumberValidator get() {
    return newInstance();
  }

  public static FlowRequestFactory create() {
    return INSTANCE;
  }

  public static PhoneNumberValidator newInstance() {
    return new PhoneNumberValidator();
  }
}
