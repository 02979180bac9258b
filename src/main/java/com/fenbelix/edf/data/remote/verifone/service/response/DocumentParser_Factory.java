/*
 * Supplies DocumentParser instances, which SoapResponseExtractor_Factory can take as its
 * Provider<DocumentParser>; the factory is a stateless singleton and each get() makes a new
 * parser.
 */
package com.fenbelix.edf.data.remote.verifone.service.response;

import dagger.internal.Factory;

public final class DocumentParser_Factory implements Factory<DocumentParser> {
  private static final DocumentParser_Factory INSTANCE = new DocumentParser_Factory();

  @Override
  public DocumentParser get() {
    return provideInstance();
  }

  public static DocumentParser_Factory create() {
    return INSTANCE;
  }

  public static DocumentParser provideInstance() {
    return new DocumentParser();
  }

  public static DocumentParser newDocumentParser() {
    return new DocumentParser();
  }
}
