package com.fenbelix.edf.feature.account.repository.contract.mapper;

import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.contract.mapper.AddressMapper;
import com.fenbelix.edf.contract.mapper.DabMasterDetailMapper;

/**
 * Stores nine providers and resolves them only inside newInstance. Building the factory creates no
 * mappers, and each get() yields a new AccountsStatusMapper.
 */
public final class AccountsStatusMapperFactory implements h.b.c<AccountsStatusMapper> {
  private final j.a.a<ContractLocalMapper> contractLocalMapperProvider;

  private final j.a.a<BankDetailsMapper> bankDetailsMapperProvider;

  private final j.a.a<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider;

  private final j.a.a<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider;

  private final j.a.a<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider;

  private final j.a.a<TitleCodeMapper> titleCodeMapperProvider;

  private final j.a.a<AddressMapper> addressMapperProvider;

  private final j.a.a<DabMasterDetailMapper> dabMasterDetailMapperProvider;

  private final j.a.a<DateFormatter> dateFormatterProvider;

  /**
   * If a provider fails or returns null, nothing is checked here, so the failure shows up only
   * when get() runs.
   */
  public AccountsStatusMapperFactory(
      j.a.a<ContractLocalMapper> contractLocalMapperProvider,
      j.a.a<BankDetailsMapper> bankDetailsMapperProvider,
      j.a.a<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      j.a.a<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      j.a.a<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      j.a.a<TitleCodeMapper> titleCodeMapperProvider,
      j.a.a<AddressMapper> addressMapperProvider,
      j.a.a<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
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

  public static AccountsStatusMapperFactory create(
      j.a.a<ContractLocalMapper> contractLocalMapperProvider,
      j.a.a<BankDetailsMapper> bankDetailsMapperProvider,
      j.a.a<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      j.a.a<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      j.a.a<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      j.a.a<TitleCodeMapper> titleCodeMapperProvider,
      j.a.a<AddressMapper> addressMapperProvider,
      j.a.a<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
    return new AccountsStatusMapperFactory(contractLocalMapperProvider, bankDetailsMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceLocalMapperProvider, marketingConsentLocalMapperProvider, titleCodeMapperProvider, addressMapperProvider, dabMasterDetailMapperProvider, dateFormatterProvider);
  }

  /**
   * Usable without a factory instance. The caller supplies the providers, and each is called
   * exactly once per invocation.
   */
  public static AccountsStatusMapper newInstance(
      j.a.a<ContractLocalMapper> contractLocalMapperProvider,
      j.a.a<BankDetailsMapper> bankDetailsMapperProvider,
      j.a.a<AccountBalanceTypeMapper> accountBalanceTypeMapperProvider,
      j.a.a<MarketingPreferenceLocalMapper> marketingPreferenceLocalMapperProvider,
      j.a.a<MarketingConsentLocalMapper> marketingConsentLocalMapperProvider,
      j.a.a<TitleCodeMapper> titleCodeMapperProvider,
      j.a.a<AddressMapper> addressMapperProvider,
      j.a.a<DabMasterDetailMapper> dabMasterDetailMapperProvider,
      j.a.a<DateFormatter> dateFormatterProvider) {
    // Arguments go to the constructor by position. Reordering any parameter here, in the
    // constructor or in create() would pass the wrong dependency wherever two share a type, and
    // fail to compile otherwise.
    return new AccountsStatusMapper(contractLocalMapperProvider.get(), bankDetailsMapperProvider.get(), accountBalanceTypeMapperProvider.get(), marketingPreferenceLocalMapperProvider.get(), marketingConsentLocalMapperProvider.get(), titleCodeMapperProvider.get(), addressMapperProvider.get(), dabMasterDetailMapperProvider.get(), dateFormatterProvider.get());
  }

  @Override
  public AccountsStatusMapper get() {
    return newInstance(contractLocalMapperProvider, bankDetailsMapperProvider, accountBalanceTypeMapperProvider, marketingPreferenceLocalMapperProvider, marketingConsentLocalMapperProvider, titleCodeMapperProvider, addressMapperProvider, dabMasterDetailMapperProvider, dateFormatterProvider);
  }
}
