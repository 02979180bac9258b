/*
 * Assembles DirectDebitSplitAmountResponseMapper objects for Dagger from three collaborators: a
 * contract mapper, an account mapper and a contract consolidator. The factory holds one provider
 * per collaborator, captured when it is built. Each time get is called it resolves all three and
 * passes them to the mapper's constructor in that fixed order. Whether the collaborators are
 * shared or fresh depends on the providers, not on this factory. Its shape matches the tariff
 * response factory above, with the same three-provider pattern.
 */
package com.fenbelix.edf.data.remote.model.response.direct_debit.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectDebitSplitAmountResponseMapper_Factory implements Factory<DirectDebitSplitAmountResponseMapper> {
  /**
   * Provider for the contract-level mapper; it is read once per get call and never when the
   * factory is constructed.
   */
  private final Provider<ContractDirectDebitSplitAmountToLocalMapper> contractDirectDebitSplitAmountMapperProvider;

  private final Provider<AccountDirectDebitSplitAmountToLocalMapper> accountDirectDebitSplitAmountMapperProvider;

  /**
   * Provider for the consolidator, which the mapper receives as its third constructor argument.
   */
  private final Provider<ContractDirectDebitSplitAmountConsolidator> contractDirectDebitSplitAmountConsolidatorProvider;

  /**
   * Only stores the providers; no collaborator is created here, so constructing the factory
   * instantiates nothing.
   */
  public DirectDebitSplitAmountResponseMapper_Factory(
      Provider<ContractDirectDebitSplitAmountToLocalMapper> contractDirectDebitSplitAmountMapperProvider,
      Provider<AccountDirectDebitSplitAmountToLocalMapper> accountDirectDebitSplitAmountMapperProvider,
      Provider<ContractDirectDebitSplitAmountConsolidator> contractDirectDebitSplitAmountConsolidatorProvider) {
    this.contractDirectDebitSplitAmountMapperProvider = contractDirectDebitSplitAmountMapperProvider;
    this.accountDirectDebitSplitAmountMapperProvider = accountDirectDebitSplitAmountMapperProvider;
    this.contractDirectDebitSplitAmountConsolidatorProvider = contractDirectDebitSplitAmountConsolidatorProvider;
  }

  public static DirectDebitSplitAmountResponseMapper_Factory create(
      Provider<ContractDirectDebitSplitAmountToLocalMapper> contractDirectDebitSplitAmountMapperProvider,
      Provider<AccountDirectDebitSplitAmountToLocalMapper> accountDirectDebitSplitAmountMapperProvider,
      Provider<ContractDirectDebitSplitAmountConsolidator> contractDirectDebitSplitAmountConsolidatorProvider) {
    return new DirectDebitSplitAmountResponseMapper_Factory(contractDirectDebitSplitAmountMapperProvider, accountDirectDebitSplitAmountMapperProvider, contractDirectDebitSplitAmountConsolidatorProvider);
  }

  /**
   * Lets callers that already hold the three collaborators build a mapper directly; the argument
   * order must match the mapper's constructor: contract mapper, account mapper, consolidator.
   */
  public static DirectDebitSplitAmountResponseMapper newDirectDebitSplitAmountResponseMapper(
      ContractDirectDebitSplitAmountToLocalMapper contractDirectDebitSplitAmountMapper,
      AccountDirectDebitSplitAmountToLocalMapper accountDirectDebitSplitAmountMapper,
      ContractDirectDebitSplitAmountConsolidator contractDirectDebitSplitAmountConsolidator) {
    return new DirectDebitSplitAmountResponseMapper(contractDirectDebitSplitAmountMapper, accountDirectDebitSplitAmountMapper, contractDirectDebitSplitAmountConsolidator);
  }

  public static DirectDebitSplitAmountResponseMapper provideInstance(
      Provider<ContractDirectDebitSplitAmountToLocalMapper> contractDirectDebitSplitAmountMapperProvider,
      Provider<AccountDirectDebitSplitAmountToLocalMapper> accountDirectDebitSplitAmountMapperProvider,
      Provider<ContractDirectDebitSplitAmountConsolidator> contractDirectDebitSplitAmountConsolidatorProvider) {
    // Each provider's get runs left to right, once per call; a null provider throws
    // NullPointerException here rather than when the factory is constructed.
    return new DirectDebitSplitAmountResponseMapper(contractDirectDebitSplitAmountMapperProvider.get(), accountDirectDebitSplitAmountMapperProvider.get(), contractDirectDebitSplitAmountConsolidatorProvider.get());
  }

  @Override
  public DirectDebitSplitAmountResponseMapper get() {
    return provideInstance(contractDirectDebitSplitAmountMapperProvider, accountDirectDebitSplitAmountMapperProvider, contractDirectDebitSplitAmountConsolidatorProvider);
  }
}
