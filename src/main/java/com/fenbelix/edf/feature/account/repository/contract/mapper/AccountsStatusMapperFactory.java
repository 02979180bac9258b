/*
 * Builds AccountsStatusMapper objects for dependency injection. The constructor or create stores
 * nine Providers, and each get call passes them to newInstance. newInstance asks every Provider
 * for one value and hands the nine values to the AccountsStatusMapper constructor. The factory
 * keeps no built mapper, so each get call yields a new AccountsStatusMapper and asks every
 * Provider again; whether those Providers return shared or fresh dependencies is up to them. The
 * fields are final and set only in the constructor, so one factory can serve any number of get
 * calls.
 */
package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.contract.mapper2.AccountBalanceTypeMapper;
import com.fenbelix.edf.contract.mapper2.AccountsStatusMapper;
import com.fenbelix.edf.contract.mapper2.BankDetailsMapper;
import com.fenbelix.edf.contract.mapper2.ContractLocalMapper;
import com.fenbelix.edf.contract.mapper2.MarketingConsentLocalMapper;
import com.fenbelix.edf.contract.mapper2.MarketingPreferenceLocalMapper;
import com.fenbelix.edf.contract.mapper2.TitleCodeMapper;
import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.contract.mapper.AddressMapper;
import com.fenbelix.edf.contract.mapper.DabMasterDetailMapper;

/**
 * Implementing dagger.internal.Factory lets the injector treat this class as a Provider of
 * AccountsStatusMapper. It holds Providers rather than instances, so nothing is built until get is
 * called.
 */
public final class AccountsStatusMapperFactory implements dagger.internal.Factory<AccountsStatusMapper> {
  /**
   * Each of the nine fields holds the Provider for one AccountsStatusMapper constructor argument.
   * They line up one to one, in the same order, with the arguments newInstance passes.
   */
  private final javax.inject.Provider<ContractLocalMapper> contractLocalMapperProvider;

  private final javax.inject.Provider<BankDetailsMapper> bankDetailsMapperProvider;

  private final javax.inject.Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider;

  private final javax.inject.Provider<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider;

  private final javax.inject.Provider<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider;

  private final javax.inject.Provider<TitleCodeMapper> titleCodeMapperProvider;

  private final javax.inject.Provider<AddressMapper> addressMapperProvider;

  private final javax.inject.Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider;

  private final javax.inject.Provider<DateFormatter> dateFormatterProvider;

  /**
   * Stores the Providers without calling them, so building the factory does no work on the
   * dependencies and cannot fail because one of them fails to build.
   */
  public AccountsStatusMapperFactory(
      javax.inject.Provider<ContractLocalMapper> contractLocalMapperProvider,
      javax.inject.Provider<BankDetailsMapper> bankDetailsMapperProvider,
      javax.inject.Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      javax.inject.Provider<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      javax.inject.Provider<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      javax.inject.Provider<TitleCodeMapper> titleCodeMapperProvider,
      javax.inject.Provider<AddressMapper> addressMapperProvider,
      javax.inject.Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    this.contractLocalMapperProvider = contractLocalMapperProvider;
    this.bankDetailsMapperProvider = bankDetailsMapperProvider;
    this.accountBalanceTypeMapperProvider = accountBalanceTypeMapperProvider;
    this.marketingPreferenceLocalMapperProvider = marketingPreferenceLocalMapperProvider;
    this.marketingConsentLocalMapperProvider = marketingConsentLocalMapperProvider;
    this.titleCodeMapperProvider = titleCodeMapperProvider;
    this.addressMapperProvider = addressMapperProvider;
    this.dabMasterDetailMapperProvider = dabMasterDetailMapperProvider;
    this.dateFormatterProvider = dateFormatterProvider;
  }

  /**
   * Static equivalent of the constructor, with the same argument order and the same result.
   */
  public static AccountsStatusMapperFactory create(
      javax.inject.Provider<ContractLocalMapper> contractLocalMapperProvider,
      javax.inject.Provider<BankDetailsMapper> bankDetailsMapperProvider,
      javax.inject.Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      javax.inject.Provider<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      javax.inject.Provider<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      javax.inject.Provider<TitleCodeMapper> titleCodeMapperProvider,
      javax.inject.Provider<AddressMapper> addressMapperProvider,
      javax.inject.Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    return new AccountsStatusMapperFactory(contractLocalMapperProvider, bankDetailsMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceLocalMapperProvider, marketingConsentLocalMapperProvider, titleCodeMapperProvider, addressMapperProvider, dabMasterDetailMapperProvider, dateFormatterProvider);
  }

  /**
   * Calls get on each Provider from left to right, since Java evaluates arguments in order; if one
   * Provider throws, the Providers after it are not asked and no mapper is built. The argument
   * order must match the AccountsStatusMapper constructor's parameter order.
   */
  public static AccountsStatusMapper newInstance(
      javax.inject.Provider<ContractLocalMapper> contractLocalMapperProvider,
      javax.inject.Provider<BankDetailsMapper> bankDetailsMapperProvider,
      javax.inject.Provider<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      javax.inject.Provider<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      javax.inject.Provider<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      javax.inject.Provider<TitleCodeMapper> titleCodeMapperProvider,
      javax.inject.Provider<AddressMapper> addressMapperProvider,
      javax.inject.Provider<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      javax.inject.Provider<DateFormatter> dateFormatterProvider) {
    return new AccountsStatusMapper(contractLocalMapperProvider.get(), bankDetailsMapperProvider.get(), accountBalanceTypeMapperProvider.get(), marketingPreferenceLocalMapperProvider.get(), marketingConsentLocalMapperProvider.get(), titleCodeMapperProvider.get(), addressMapperProvider.get(), dabMasterDetailMapperProvider.get(), dateFormatterProvider.get());
  }

  @Override
  public AccountsStatusMapper get() {
    // Delegates to newInstance with the stored Providers, so get and newInstance build the mapper
    // the same way.
    return newInstance(contractLocalMapperProvider, bankDetailsMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceLocalMapperProvider, marketingConsentLocalMapperProvider, titleCodeMapperProvider, addressMapperProvider, dabMasterDetailMapperProvider, dateFormatterProvider);
  }
}
