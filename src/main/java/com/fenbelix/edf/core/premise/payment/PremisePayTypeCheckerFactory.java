/*
 * Supplies PremisePayTypeChecker, which has no dependencies. Callers of create() share one factory
 * instance from InstanceHolder, but each get() builds a separate checker, so no checker state is
 * shared through the factory.
 */
package com.fenbelix.edf.core.premise.payment;

import com.fenbelix.edf.premise.payment.PremisePayTypeChecker;
import dagger.internal.Factory;

public final class PremisePayTypeCheckerFactory implements Factory<PremisePayTypeChecker> {
  @Override
  public PremisePayTypeChecker get() {
    return provideInstance();
  }

  public static PremisePayTypeChecker provideInstance() {
    return new PremisePayTypeChecker();
  }

  public static PremisePayTypeCheckerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static final class InstanceHolder {
    private static final PremisePayTypeCheckerFactory INSTANCE = new PremisePayTypeCheckerFactory();
  }
}
