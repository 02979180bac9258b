/*
 * Assembles an AccountStatusMapper from eight mapper collaborators covering customer type, balance
 * type, marketing preference and consent, pay type, bank details, contract status and
 * DabMasterDetailMapper. The factory keeps one provider per collaborator and resolves all eight
 * only when get() or provideInstance runs. The CustomerTypeMapper, AccountBalanceTypeMapper and
 * BankDetailsMapper types it needs have dependency-free factories in this package, and each of
 * those returns a new mapper per get(). The constructor, newInstance and provideInstance all list
 * the providers in one fixed order that matches AccountStatusMapper's constructor.
 */
package com.fenbelix.edf.di.tariff2.providers;

import com.fenbelix.edf.g.w.providers.AccountBalanceTypeMapper;
import com.fenbelix.edf.g.w.providers.AccountStatusMapper;
import com.fenbelix.edf.g.w.providers.BankDetailsMapper;
import com.fenbelix.edf.g.w.providers.CustomerTypeMapper;
import com.fenbelix.edf.contract.mapper2.ContractStatusUiMapper;
import com.fenbelix.edf.contract.mapper2.DabMasterDetailMapper;
import com.fenbelix.edf.contract.mapper2.MarketingConsentMapper;
import com.fenbelix.edf.contract.mapper2.MarketingPreferenceUiMapper;
import com.fenbelix.edf.contract.mapper2.PayTypeMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountStatusMapperFactory implements Factory<AccountStatusMapper> {
  /**
   * Every provider field is final and set only by the constructor, so the collaborators a factory
   * draws on stay fixed for its lifetime.
   */
  private final Provider<CustomerTypeMapper> customerTypeMapperProvider;

  private final Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider;

  private final Provider<MarketingPreferenceUiMapper> marketingPreferenceUiMapperProvider;

  private final Provider<MarketingConsentMapper> marketingConsentMapperProvider;

  private final Provider<PayTypeMapper> payTypeMapperProvider;

  private final Provider<BankDetailsMapper> bankDetailsMapperProvider;

  private final Provider<ContractStatusUiMapper> contractStatusUiMapperProvider;

  private final Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider;

  /**
   * Stores the eight providers without calling any of them, so no mapper is created while the
   * factory is built.
   */
  public AccountStatusMapperFactory(Provider<CustomerTypeMapper> customerTypeMapperProvider, Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider, Provider<MarketingPreferenceUiMapper> marketingPreferenceUiMapperProvider, Provider<MarketingConsentMapper> marketingConsentMapperProvider, Provider<PayTypeMapper> payTypeMapperProvider, Provider<BankDetailsMapper> bankDetailsMapperProvider, Provider<ContractStatusUiMapper> contractStatusUiMapperProvider, Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider) {
    this.customerTypeMapperProvider = customerTypeMapperProvider;
    this.accountBalanceTypeMapperProvider = accountBalanceTypeMapperProvider;
    this.marketingPreferenceUiMapperProvider = marketingPreferenceUiMapperProvider;
    this.marketingConsentMapperProvider = marketingConsentMapperProvider;
    this.payTypeMapperProvider = payTypeMapperProvider;
    this.bankDetailsMapperProvider = bankDetailsMapperProvider;
    this.contractStatusUiMapperProvider = contractStatusUiMapperProvider;
    this.dabMasterDetailMapperProvider = dabMasterDetailMapperProvider;
  }

  /**
   * Builds a fresh AccountStatusMapper per call by handing the stored providers to
   * provideInstance.
   */
  @Override
  public AccountStatusMapper get() {
    return AccountStatusMapperFactory.provideInstance(customerTypeMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceUiMapperProvider, marketingConsentMapperProvider, payTypeMapperProvider, bankDetailsMapperProvider, contractStatusUiMapperProvider, dabMasterDetailMapperProvider);
  }

  public static AccountStatusMapperFactory newInstance(Provider<CustomerTypeMapper> customerTypeMapperProvider, Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider, Provider<MarketingPreferenceUiMapper> marketingPreferenceUiMapperProvider, Provider<MarketingConsentMapper> marketingConsentMapperProvider, Provider<PayTypeMapper> payTypeMapperProvider, Provider<BankDetailsMapper> bankDetailsMapperProvider, Provider<ContractStatusUiMapper> contractStatusUiMapperProvider, Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider) {
    return new AccountStatusMapperFactory(customerTypeMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceUiMapperProvider, marketingConsentMapperProvider, payTypeMapperProvider, bankDetailsMapperProvider, contractStatusUiMapperProvider, dabMasterDetailMapperProvider);
  }

  /**
   * Each provider is asked once per call, strictly left to right from customer type to
   * DabMasterDetailMapper. An exception from any get() stops the chain, and nothing is
   * constructed. Each parameter is a Provider with a different type argument, so a reordering that
   * swaps two of them fails to compile.
   */
  public static AccountStatusMapper provideInstance(Provider<CustomerTypeMapper> customerTypeMapperProvider, Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider, Provider<MarketingPreferenceUiMapper> marketingPreferenceUiMapperProvider, Provider<MarketingConsentMapper> marketingConsentMapperProvider, Provider<PayTypeMapper> payTypeMapperProvider, Provider<BankDetailsMapper> bankDetailsMapperProvider, Provider<ContractStatusUiMapper> contractStatusUiMapperProvider, Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider) {
    return new AccountStatusMapper(customerTypeMapperProvider.get(), accountBalanceTypeMapperProvider.get(), marketingPreferenceUiMapperProvider.get(), marketingConsentMapperProvider.get(), payTypeMapperProvider.get(), bankDetailsMapperProvider.get(), contractStatusUiMapperProvider.get(), dabMasterDetailMapperProvider.get());
  }
}
