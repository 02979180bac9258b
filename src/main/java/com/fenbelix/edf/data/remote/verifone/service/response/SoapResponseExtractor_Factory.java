/*
 * Builds SoapResponseExtractor objects around a DocumentParser: the factory keeps a Provider for
 * the parser, resolves it on every get() and hands the result to the extractor's constructor.
 */
package com.fenbelix.edf.data.remote.verifone.service.response;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SoapResponseExtractor_Factory implements Factory<SoapResponseExtractor> {
  private final Provider<DocumentParser> documentParserProvider;

  /**
   * There is no null check here; a null provider fails only when get() calls it.
   */
  public SoapResponseExtractor_Factory(Provider<DocumentParser> documentParserProvider) {
    this.documentParserProvider = documentParserProvider;
  }

  @Override
  public SoapResponseExtractor get() {
    return provideInstance(documentParserProvider);
  }

  public static SoapResponseExtractor_Factory create(
      Provider<DocumentParser> documentParserProvider) {
    return new SoapResponseExtractor_Factory(documentParserProvider);
  }

  public static SoapResponseExtractor provideInstance(
      Provider<DocumentParser> documentParserProvider) {
    return new SoapResponseExtractor(documentParserProvider.get());
  }

  /**
   * Takes a parser the caller already holds, bypassing the provider.
   */
  public static SoapResponseExtractor newSoapResponseExtractor(DocumentParser documentParser) {
    return new SoapResponseExtractor(documentParser);
  }
}
