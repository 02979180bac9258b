/*
 * Produces ContractOutcomeToLocalModelMapper objects for dependency injection; the factory is a
 * stateless singleton and each get() call creates a separate mapper, so no mapper is shared
 * between callers through this path.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class ContractOutcomeToLocalModelMapper_Factory implements Factory<ContractOutcomeToLocalModelMapper> {
  private static final ContractOutcomeToLocalModelMapper_Factory INSTANCE = new ContractOutcomeToLocalModelMapper_Factory();

  @Override
  public ContractOutcomeToLocalModelMapper get() {
    return provideInstance();
  }

  public static ContractOutcomeToLocalModelMapper_Factory create() {
    return INSTANCE;
  }

  public static ContractOutcomeToLocalModelMapper provideInstance() {
    return new ContractOutcomeToLocalModelMapper();
  }

  public static ContractOutcomeToLocalModelMapper newContractOutcomeToLocalModelMapper() {
    return new ContractOutcomeToLocalModelMapper();
  }
}
