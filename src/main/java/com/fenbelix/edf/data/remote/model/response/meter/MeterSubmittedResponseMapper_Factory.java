/*
 * Wires MeterSubmittedResponseMapper to its four mapper dependencies: the factory stores a
 * Provider for each, and every get() call asks all four providers for an object and passes them,
 * in a fixed order, to the mapper's constructor. Unlike the no-argument factories beside it, a new
 * factory is built on each create() call, so it can carry whichever providers the graph supplies.
 * newMeterSubmittedResponseMapper() skips the providers for callers that already hold the four
 * mappers.
 */
package com.fenbelix.edf.data.remote.model.response.meter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeterSubmittedResponseMapper_Factory implements Factory<MeterSubmittedResponseMapper> {
  /**
   * Providers are kept rather than resolved objects so each dependency is fetched only when get()
   * runs; whether that yields a new or shared mapper depends on the provider.
   */
  private final Provider<PayloadOutcomeToLocalModelMapper> payloadOutcomeToLocalModelMapperProvider;

  private final Provider<AccountOutcomeToLocalModelMapper> accountOutcomeToLocalModelMapperProvider;

  private final Provider<ContractOutcomeToLocalModelMapper> contractOutcomeToLocalModelMapperProvider;

  private final Provider<AccountToSubmittedStateMapper> accountToSubmittedStateMapperProvider;

  /**
   * Stores the providers without checks; a null provider surfaces only as a NullPointerException
   * when get() is next called.
   */
  public MeterSubmittedResponseMapper_Factory(
      Provider<PayloadOutcomeToLocalModelMapper> payloadOutcomeToLocalModelMapperProvider,
      Provider<AccountOutcomeToLocalModelMapper> accountOutcomeToLocalModelMapperProvider,
      Provider<ContractOutcomeToLocalModelMapper> contractOutcomeToLocalModelMapperProvider,
      Provider<AccountToSubmittedStateMapper> accountToSubmittedStateMapperProvider) {
    this.payloadOutcomeToLocalModelMapperProvider = payloadOutcomeToLocalModelMapperProvider;
    this.accountOutcomeToLocalModelMapperProvider = accountOutcomeToLocalModelMapperProvider;
    this.contractOutcomeToLocalModelMapperProvider = contractOutcomeToLocalModelMapperProvider;
    this.accountToSubmittedStateMapperProvider = accountToSubmittedStateMapperProvider;
  }

  @Override
  public MeterSubmittedResponseMapper get() {
    // Passes the stored providers rather than their values, so every get() resolves its
    // dependencies again.
    return provideInstance(payloadOutcomeToLocalModelMapperProvider, accountOutcomeToLocalModelMapperProvider, contractOutcomeToLocalModelMapperProvider, accountToSubmittedStateMapperProvider);
  }

  public static MeterSubmittedResponseMapper_Factory create(
      Provider<PayloadOutcomeToLocalModelMapper> payloadOutcomeToLocalModelMapperProvider,
      Provider<AccountOutcomeToLocalModelMapper> accountOutcomeToLocalModelMapperProvider,
      Provider<ContractOutcomeToLocalModelMapper> contractOutcomeToLocalModelMapperProvider,
      Provider<AccountToSubmittedStateMapper> accountToSubmittedStateMapperProvider) {
    return new MeterSubmittedResponseMapper_Factory(payloadOutcomeToLocalModelMapperProvider, accountOutcomeToLocalModelMapperProvider, contractOutcomeToLocalModelMapperProvider, accountToSubmittedStateMapperProvider);
  }

  public static MeterSubmittedResponseMapper provideInstance(
      Provider<PayloadOutcomeToLocalModelMapper> payloadOutcomeToLocalModelMapperProvider,
      Provider<AccountOutcomeToLocalModelMapper> accountOutcomeToLocalModelMapperProvider,
      Provider<ContractOutcomeToLocalModelMapper> contractOutcomeToLocalModelMapperProvider,
      Provider<AccountToSubmittedStateMapper> accountToSubmittedStateMapperProvider) {
    // Calls the four providers once each, left to right in payload, account, contract,
    // submitted-state order, then passes the results to the constructor; if any provider throws,
    // no mapper is built.
    return new MeterSubmittedResponseMapper(payloadOutcomeToLocalModelMapperProvider.get(), accountOutcomeToLocalModelMapperProvider.get(), contractOutcomeToLocalModelMapperProvider.get(), accountToSubmittedStateMapperProvider.get());
  }

  public static MeterSubmittedResponseMapper newMeterSubmittedResponseMapper(
      PayloadOutcomeToLocalModelMapper payloadOutcomeToLocalModelMapper,
      AccountOutcomeToLocalModelMapper accountOutcomeToLocalModelMapper,
      ContractOutcomeToLocalModelMapper contractOutcomeToLocalModelMapper,
      AccountToSubmittedStateMapper accountToSubmittedStateMapper) {
    return new MeterSubmittedResponseMapper(payloadOutcomeToLocalModelMapper, accountOutcomeToLocalModelMapper, contractOutcomeToLocalModelMapper, accountToSubmittedStateMapper);
  }
}
