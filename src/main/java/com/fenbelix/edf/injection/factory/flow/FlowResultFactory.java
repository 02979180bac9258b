/*
 * Supplies a fresh PhoneNumberClassifier per get call, built through the static newInstance so
 * callers can skip the factory.
 */
package com.fenbelix.edf.injection.factory.flow;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FlowResultFactory implements Factory<PhoneNumberClassifier> {
  // create returns this one instance, since the factory holds no fields.
  private static final FlowResultFactory INSTANCE = new FlowResultFactory();

  @Override
  public PhoneNumberClassifier get() {
    return newInstance();
  }

  public static FlowResultFactory create() {
    return INSTANCE;
  }

  public static PhoneNumberClassifier newInstance() {
    return new PhoneNumberClassifier();
  }
}
