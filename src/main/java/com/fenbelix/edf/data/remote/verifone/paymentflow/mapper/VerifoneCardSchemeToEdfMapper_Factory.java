/*
 * Supplies VerifoneCardSchemeToEdfMapper objects to the dependency graph; the factory keeps no
 * fields, so the one static INSTANCE is reused, and each get() or provideInstance() call creates a
 * separate mapper.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper;

import dagger.internal.Factory;

public final class VerifoneCardSchemeToEdfMapper_Factory implements Factory<VerifoneCardSchemeToEdfMapper> {
  private static final VerifoneCardSchemeToEdfMapper_Factory INSTANCE = new VerifoneCardSchemeToEdfMapper_Factory();

  @Override
  public VerifoneCardSchemeToEdfMapper get() {
    return provideInstance();
  }

  public static VerifoneCardSchemeToEdfMapper_Factory create() {
    return INSTANCE;
  }

  public static VerifoneCardSchemeToEdfMapper provideInstance() {
    return new VerifoneCardSchemeToEdfMapper();
  }

  /**
   * Equivalent to provideInstance(); both return a new, unshared mapper.
   */
  public static VerifoneCardSchemeToEdfMapper newVerifoneCardSchemeToEdfMapper() {
    return new VerifoneCardSchemeToEdfMapper();
  }
}
