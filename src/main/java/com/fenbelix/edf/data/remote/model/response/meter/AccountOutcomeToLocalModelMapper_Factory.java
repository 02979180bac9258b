/*
 * Supplies AccountOutcomeToLocalModelMapper objects to a Dagger graph through the Factory
 * interface; the mapper needs no dependencies, so the factory itself holds no state.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class AccountOutcomeToLocalModelMapper_Factory implements Factory<AccountOutcomeToLocalModelMapper> {
  /**
   * One shared factory suffices because it has no fields, and create() hands out this same object
   * every time.
   */
  private static final AccountOutcomeToLocalModelMapper_Factory INSTANCE = new AccountOutcomeToLocalModelMapper_Factory();

  @Override
  public AccountOutcomeToLocalModelMapper get() {
    return provideInstance();
  }

  public static AccountOutcomeToLocalModelMapper_Factory create() {
    return INSTANCE;
  }

  public static AccountOutcomeToLocalModelMapper provideInstance() {
    return new AccountOutcomeToLocalModelMapper();
  }

  public static AccountOutcomeToLocalModelMapper newAccountOutcomeToLocalModelMapper() {
    return new AccountOutcomeToLocalModelMapper();
  }
}
