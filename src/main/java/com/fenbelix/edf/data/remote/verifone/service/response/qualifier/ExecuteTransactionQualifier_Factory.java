/*
 * Dagger factory for ExecuteTransactionQualifier: create returns one shared factory instance,
 * while get, provideInstance and newExecuteTransactionQualifier each construct a fresh qualifier
 * on every call, so no qualifier is cached.
 */
package com.fenbelix.edf.data.remote.verifone.service.response.qualifier;

import dagger.internal.Factory;

public final class ExecuteTransactionQualifier_Factory implements Factory<ExecuteTransactionQualifier> {
  private static final ExecuteTransactionQualifier_Factory INSTANCE = new ExecuteTransactionQualifier_Factory();

  @Override
  public ExecuteTransactionQualifier get() {
    return provideInstance();
  }

  public static ExecuteTransactionQualifier provideInstance() {
    return new ExecuteTransactionQualifier();
  }

  public static ExecuteTransactionQualifier_Factory create() {
    return INSTANCE;
  }

  public static ExecuteTransactionQualifier newExecuteTransactionQualifier() {
    return new ExecuteTransactionQualifier();
  }
}
