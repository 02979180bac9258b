/*
 * Supplies a new ContractSummaryMapper, built from the Application provider, each time get is
 * called. create is a static shorthand for the constructor, and provide does the work so it can be
 * called without a factory instance.
 */
package com.fenbelix.edf.consent;

import android.app.Application;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConsentStoreFactory implements Factory<ContractSummaryMapper> {
  private final Provider<Application> application;

  public ConsentStoreFactory(Provider<Application> application) {
    this.application = application;
  }

  @Override
  public ContractSummaryMapper get() {
    return provide(application);
  }

  public static ConsentStoreFactory create(Provider<Application> application) {
    return new ConsentStoreFactory(application);
  }

  public static ContractSummaryMapper provide(Provider<Application> application) {
    return new ContractSummaryMapper(application.get());
  }
}
