/*
 * Assembles TariffResponseMapper objects for Dagger from three collaborators: a contract tariff
 * mapper, an account tariff mapper and a contract tariff consolidator. The factory keeps one
 * provider for each. On every get call it asks each provider for an instance and passes the three
 * to the mapper's constructor. Whether those collaborators are new or shared depends on the
 * providers supplied, not on this factory.
 */
package com.fenbelix.edf.data.remote.model.request.tariff.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TariffResponseMapper_Factory implements Factory<TariffResponseMapper> {
  private final Provider<ContractTariffToLocalMapper> contractTariffMapperProvider;

  private final Provider<AccountTariffToLocalMapper> accountTariffMapperProvider;

  private final Provider<ContractTariffConsolidator> contractTariffConsolidatorProvider;

  /**
   * Stores the three providers without checking them; a null provider fails only later, with a
   * NullPointerException when get calls it.
   */
  public TariffResponseMapper_Factory(
      Provider<ContractTariffToLocalMapper> contractTariffMapperProvider,
      Provider<AccountTariffToLocalMapper> accountTariffMapperProvider,
      Provider<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    this.contractTariffMapperProvider = contractTariffMapperProvider;
    this.accountTariffMapperProvider = accountTariffMapperProvider;
    this.contractTariffConsolidatorProvider = contractTariffConsolidatorProvider;
  }

  public static TariffResponseMapper_Factory create(
      Provider<ContractTariffToLocalMapper> contractTariffMapperProvider,
      Provider<AccountTariffToLocalMapper> accountTariffMapperProvider,
      Provider<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    // Only wraps the providers in a new factory; nothing is resolved until get is called.
    return new TariffResponseMapper_Factory(contractTariffMapperProvider, accountTariffMapperProvider, contractTariffConsolidatorProvider);
  }

  public static TariffResponseMapper newTariffResponseMapper(
      ContractTariffToLocalMapper contractTariffMapper,
      AccountTariffToLocalMapper accountTariffMapper,
      ContractTariffConsolidator contractTariffConsolidator) {
    return new TariffResponseMapper(contractTariffMapper, accountTariffMapper, contractTariffConsolidator);
  }

  public static TariffResponseMapper provideInstance(
      Provider<ContractTariffToLocalMapper> contractTariffMapperProvider,
      Provider<AccountTariffToLocalMapper> accountTariffMapperProvider,
      Provider<ContractTariffConsolidator> contractTariffConsolidatorProvider) {
    // The providers are queried in constructor argument order (contract mapper, account mapper,
    // consolidator), and each get call queries all three exactly once.
    return new TariffResponseMapper(contractTariffMapperProvider.get(), accountTariffMapperProvider.get(), contractTariffConsolidatorProvider.get());
  }

  @Override
  public TariffResponseMapper get() {
    return provideInstance(contractTariffMapperProvider, accountTariffMapperProvider, contractTariffConsolidatorProvider);
  }
}
