/*
 * Dagger factory for ConfirmTransactionQualifier: create returns one shared factory instance,
 * while get, provideInstance and newConfirmTransactionQualifier each construct a fresh qualifier
 * on every call, so no qualifier is cached.
 */
package com.fenbelix.edf.data.remote.verifone.service.response.qualifier;

import dagger.internal.Factory;

public final class ConfirmTransactionQualifier_Factory implements Factory<ConfirmTransactionQualifier> {
  private static final ConfirmTransactionQualifier_Factory INSTANCE = new ConfirmTransactionQualifier_Factory();

  @Override
  public ConfirmTransactionQualifier get() {
    return provideInstance();
  }

  public static ConfirmTransactionQualifier provideInstance() {
    return new ConfirmTransactionQualifier();
  }

  public static ConfirmTransactionQualifier_Factory create() {
    return INSTANCE;
  }

  public static ConfirmTransactionQualifier newConfirmTransactionQualifier() {
    return new ConfirmTransactionQualifier();
  }
}
