/*
 * Hands out PayloadContractToFuelUiModelTransformer instances to Dagger; the transformer takes no
 * arguments, so a single static factory serves all requests and each get() builds a new
 * transformer.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

public final class PayloadContractToFuelUiModelTransformer_Factory implements Factory<PayloadContractToFuelUiModelTransformer> {
  /**
   * Created eagerly when the class loads; create() returns this same object on every call.
   */
  private static final PayloadContractToFuelUiModelTransformer_Factory INSTANCE = new PayloadContractToFuelUiModelTransformer_Factory();

  @Override
  public PayloadContractToFuelUiModelTransformer get() {
    return provideInstance();
  }

  public static PayloadContractToFuelUiModelTransformer_Factory create() {
    return INSTANCE;
  }

  public static PayloadContractToFuelUiModelTransformer provideInstance() {
    return new PayloadContractToFuelUiModelTransformer();
  }

  public static PayloadContractToFuelUiModelTransformer newPayloadContractToFuelUiModelTransformer() {
    return new PayloadContractToFuelUiModelTransformer();
  }
}
