/*
 * Supplies PayloadOutcomeToLocalModelMapper objects and can serve as the Provider that
 * MeterSubmittedResponseMapper_Factory takes for that type, since Dagger's Factory extends
 * Provider.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class PayloadOutcomeToLocalModelMapper_Factory implements Factory<PayloadOutcomeToLocalModelMapper> {
  private static final PayloadOutcomeToLocalModelMapper_Factory INSTANCE = new PayloadOutcomeToLocalModelMapper_Factory();

  @Override
  public PayloadOutcomeToLocalModelMapper get() {
    return provideInstance();
  }

  public static PayloadOutcomeToLocalModelMapper_Factory create() {
    return INSTANCE;
  }

  /**
   * Constructs a new mapper on each call.
   */
  public static PayloadOutcomeToLocalModelMapper provideInstance() {
    return new PayloadOutcomeToLocalModelMapper();
  }

  public static PayloadOutcomeToLocalModelMapper newPayloadOutcomeToLocalModelMapper() {
    return new PayloadOutcomeToLocalModelMapper();
  }
}
