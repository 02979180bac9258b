/*
 * Builds AccountToSubmittedStateMapper instances for Dagger; create() always returns the one
 * stateless factory, while get() and provideInstance() construct a fresh mapper on every call.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class AccountToSubmittedStateMapper_Factory implements Factory<AccountToSubmittedStateMapper> {
  private static final AccountToSubmittedStateMapper_Factory INSTANCE = new AccountToSubmittedStateMapper_Factory();

  @Override
  public AccountToSubmittedStateMapper get() {
    return provideInstance();
  }

  public static AccountToSubmittedStateMapper_Factory create() {
    return INSTANCE;
  }

  public static AccountToSubmittedStateMapper provideInstance() {
    return new AccountToSubmittedStateMapper();
  }

  /**
   * Builds the mapper directly, without the factory object, for callers that skip the Provider
   * path.
   */
  public static AccountToSubmittedStateMapper newAccountToSubmittedStateMapper() {
    return new AccountToSubmittedStateMapper();
  }
}
