/*
 * Assembles a ResponseConverter from five collaborators: a SOAP response extractor,
 * execute-transaction and confirm-transaction qualifiers, an XML-to-payload mapper and an
 * AppLogger. The factory keeps one Provider per collaborator and, on each get(), resolves all five
 * and passes them positionally to the ResponseConverter constructor. create() builds a new factory
 * around the given providers, and newResponseConverter() accepts already-built collaborators for
 * callers outside the Provider path.
 */
package com.fenbelix.edf.data.remote.verifone.service.response;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.data.remote.verifone.service.response.qualifier.ConfirmTransactionQualifier;
import com.fenbelix.edf.data.remote.verifone.service.response.qualifier.ExecuteTransactionQualifier;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseConverter_Factory implements Factory<ResponseConverter> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() is called,
   * and each call asks every provider again.
   */
  private final Provider<SoapResponseExtractor> soapResponseExtractorProvider;

  private final Provider<ExecuteTransactionQualifier> executeTransactionQualifierProvider;

  private final Provider<ConfirmTransactionQualifier> confirmTransactionQualifierProvider;

  private final Provider<XmlResponseToTransactionPayloadMapper> xmlResponseToTransactionPayloadMapperProvider;

  /**
   * Provider for the AppLogger passed as the constructor's last argument; newResponseConverter()
   * names the same dependency appLogger.
   */
  private final Provider<AppLogger> jarvisProvider;

  /**
   * Assigns the providers without null checks; a null one only fails with a NullPointerException
   * once get() runs.
   */
  public ResponseConverter_Factory(
      Provider<SoapResponseExtractor> soapResponseExtractorProvider,
      Provider<ExecuteTransactionQualifier> executeTransactionQualifierProvider,
      Provider<ConfirmTransactionQualifier> confirmTransactionQualifierProvider,
      Provider<XmlResponseToTransactionPayloadMapper> xmlResponseToTransactionPayloadMapperProvider,
      Provider<AppLogger> jarvisProvider) {
    this.soapResponseExtractorProvider = soapResponseExtractorProvider;
    this.executeTransactionQualifierProvider = executeTransactionQualifierProvider;
    this.confirmTransactionQualifierProvider = confirmTransactionQualifierProvider;
    this.xmlResponseToTransactionPayloadMapperProvider = xmlResponseToTransactionPayloadMapperProvider;
    this.jarvisProvider = jarvisProvider;
  }

  @Override
  public ResponseConverter get() {
    // Forwards the stored providers to the static helper.
    return provideInstance(soapResponseExtractorProvider, executeTransactionQualifierProvider, confirmTransactionQualifierProvider, xmlResponseToTransactionPayloadMapperProvider, jarvisProvider);
  }

  public static ResponseConverter_Factory create(
      Provider<SoapResponseExtractor> soapResponseExtractorProvider,
      Provider<ExecuteTransactionQualifier> executeTransactionQualifierProvider,
      Provider<ConfirmTransactionQualifier> confirmTransactionQualifierProvider,
      Provider<XmlResponseToTransactionPayloadMapper> xmlResponseToTransactionPayloadMapperProvider,
      Provider<AppLogger> jarvisProvider) {
    return new ResponseConverter_Factory(soapResponseExtractorProvider, executeTransactionQualifierProvider, confirmTransactionQualifierProvider, xmlResponseToTransactionPayloadMapperProvider, jarvisProvider);
  }

  public static ResponseConverter provideInstance(
      Provider<SoapResponseExtractor> soapResponseExtractorProvider,
      Provider<ExecuteTransactionQualifier> executeTransactionQualifierProvider,
      Provider<ConfirmTransactionQualifier> confirmTransactionQualifierProvider,
      Provider<XmlResponseToTransactionPayloadMapper> xmlResponseToTransactionPayloadMapperProvider,
      Provider<AppLogger> jarvisProvider) {
    // Calls each provider once, left to right, then the constructor; an exception from any
    // provider stops construction before a ResponseConverter exists.
    return new ResponseConverter(soapResponseExtractorProvider.get(), executeTransactionQualifierProvider.get(), confirmTransactionQualifierProvider.get(), xmlResponseToTransactionPayloadMapperProvider.get(), jarvisProvider.get());
  }

  public static ResponseConverter newResponseConverter(SoapResponseExtractor soapResponseExtractor,
      ExecuteTransactionQualifier executeTransactionQualifier,
      ConfirmTransactionQualifier confirmTransactionQualifier,
      XmlResponseToTransactionPayloadMapper xmlResponseToTransactionPayloadMapper,
      AppLogger appLogger) {
    // Passes the given objects straight through, so the caller decides whether collaborators are
    // shared or new.
    return new ResponseConverter(soapResponseExtractor, executeTransactionQualifier, confirmTransactionQualifier, xmlResponseToTransactionPayloadMapper, appLogger);
  }
}
