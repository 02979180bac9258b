package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import h.b.c;

import j.a.a;

/**
 * Holds one provider per dependency. Each get() asks all three providers again, so the mapper
 * instances given to a TariffResponseMapper depend on what those providers return.
 */
public final class TariffResponseMapper_Factory implements c<TariffResponseMapper> {
  private final a<ContractTariffToLocalMapper> contractTariffMapperProvider;

  private final a<AccountTariffToLocalMapper> accountTariffMapperProvider;

  private final a<ContractTariffConsolidator> contractTariffConsolidatorProvider;

  public TariffResponseMapper_Factory(
      a<ContractTariffToLocalMapper> contractTariffMapperProvider,
      a<AccountTariffToLocalMapper> accountTariffMapperProvider,
      a<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    this.contractTariffMapperProvider = contractTariffMapperProvider;
    this.accountTariffMapperProvider = accountTariffMapperProvider;
    this.contractTariffConsolidatorProvider = contractTariffConsolidatorProvider;
  }

  public static TariffResponseMapper_Factory create(
      a<ContractTariffToLocalMapper> contractTariffMapperProvider,
      a<AccountTariffToLocalMapper> accountTariffMapperProvider,
      a<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    return new TariffResponseMapper_Factory(contractTariffMapperProvider, accountTariffMapperProvider, contractTariffConsolidatorProvider);
  }

  /**
   * Takes ready instances and uses no providers, for callers that already hold the three
   * dependencies.
   */
  public static TariffResponseMapper newTariffResponseMapper(
      ContractTariffToLocalMapper contractTariffMapper,
      AccountTariffToLocalMapper accountTariffMapper,
      ContractTariffConsolidator contractTariffConsolidator) {
    return new TariffResponseMapper(contractTariffMapper, accountTariffMapper, contractTariffConsolidator);
  }

  public static TariffResponseMapper provideInstance(
      a<ContractTariffToLocalMapper> contractTariffMapperProvider,
      a<AccountTariffToLocalMapper> accountTariffMapperProvider,
      a<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    // The arguments must stay in the constructor's order: contract mapper, account mapper, then
    // consolidator. The providers are queried in that same order.
    return new TariffResponseMapper(contractTariffMapperProvider.get(), accountTariffMapperProvider.get(), contractTariffConsolidatorProvider.get());
  }

  @Override
  public TariffResponseMapper get() {
    return provideInstance(contractTariffMapperProvider, accountTariffMapperProvider, contractTariffConsolidatorProvider);
  }
}
