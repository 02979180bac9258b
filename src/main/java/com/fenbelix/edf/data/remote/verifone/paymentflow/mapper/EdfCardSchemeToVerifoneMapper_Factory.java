/*
 * Produces EdfCardSchemeToVerifoneMapper instances for injection; with no constructor arguments to
 * resolve, a single shared factory serves every request and get() returns a newly built mapper
 * each time.
 */
package com.fenbelix.edf.data.remote.verifone.paymentflow.mapper;

import dagger.internal.Factory;

public final class EdfCardSchemeToVerifoneMapper_Factory implements Factory<EdfCardSchemeToVerifoneMapper> {
  private static final EdfCardSchemeToVerifoneMapper_Factory INSTANCE = new EdfCardSchemeToVerifoneMapper_Factory();

  @Override
  public EdfCardSchemeToVerifoneMapper get() {
    return provideInstance();
  }

  /**
   * Always returns the same static INSTANCE.
   */
  public static EdfCardSchemeToVerifoneMapper_Factory create() {
    return INSTANCE;
  }

  public static EdfCardSchemeToVerifoneMapper provideInstance() {
    return new EdfCardSchemeToVerifoneMapper();
  }

  public static EdfCardSchemeToVerifoneMapper newEdfCardSchemeToVerifoneMapper() {
    return new EdfCardSchemeToVerifoneMapper();
  }
}
