/*
 * Supplies XmlResponseToTransactionPayloadMapper instances, matching the type of one Provider that
 * ResponseConverter_Factory takes; the mapper needs no arguments, so a single stateless factory is
 * shared and get() builds a new mapper every time.
 */
package com.fenbelix.edf.data.remote.verifone.service.response;

import dagger.internal.Factory;

public final class XmlResponseToTransactionPayloadMapper_Factory implements Factory<XmlResponseToTransactionPayloadMapper> {
  private static final XmlResponseToTransactionPayloadMapper_Factory INSTANCE = new XmlResponseToTransactionPayloadMapper_Factory();

  @Override
  public XmlResponseToTransactionPayloadMapper get() {
    return provideInstance();
  }

  /**
   * Returns the static INSTANCE, never a new factory.
   */
  public static XmlResponseToTransactionPayloadMapper_Factory create() {
    return INSTANCE;
  }

  public static XmlResponseToTransactionPayloadMapper provideInstance() {
    return new XmlResponseToTransactionPayloadMapper();
  }

  public static XmlResponseToTransactionPayloadMapper newXmlResponseToTransactionPayloadMapper() {
    return new XmlResponseToTransactionPayloadMapper();
  }
}
