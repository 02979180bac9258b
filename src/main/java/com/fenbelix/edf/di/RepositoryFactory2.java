/*
 * Supplies a PremiseRepository by having the held ServiceModule's provideAccountRepository build
 * it from an EdfApi, a DashboardStore, a RequestRegistry and fourteen mapper objects.
 * Construction, directly or through create, only stores the module and one provider for each
 * collaborator. get delegates to the static provideInstance, which resolves every provider once,
 * in declaration order, and passes the values to proxyProvideRepository. Adding or removing a
 * collaborator means changing the field list, the constructor, create, provideInstance and
 * proxyProvideRepository parameter lists, every forwarding call, and the call into the module, all
 * together.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.model.request.bills.mapper.BillsHistoryResponseMapper;
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffLocalToUIModelMapper;
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffResponseMapper;
import com.fenbelix.edf.data.remote.model.response.direct_debit.mapper.DirectDebitSplitAmountResponseMapper;

import com.fenbelix.edf.network.RequestRegistry;
import com.fenbelix.edf.contract.mapper2.AccountsStatusMapper;
import com.fenbelix.edf.contract.mapper2.ContactPreferencesMapper;
import com.fenbelix.edf.contract.mapper2.PremiseMapper;
import com.fenbelix.edf.contract.mapper2.PreferencesRequestMapper;
import com.fenbelix.edf.contract.mapper2.SmartMeterPreferencesMapper;
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore;
import com.fenbelix.edf.user.remote.EdfApi;
import com.fenbelix.edf.di.tariff.DirectDebitSplitMapper;
import com.fenbelix.edf.di.network.EnergyHubEligibilityMapper;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.topup.model.mapper.CreateAdhocBalanceMapper;
import com.fenbelix.edf.topup.model.mapper.ReadAdhocMeterMapper;
import com.fenbelix.edf.topup.model.mapper.UpdateAdhocMapper;

/**
 * Factory for the PremiseRepository built by ServiceModule.provideAccountRepository from seventeen
 * injected collaborators.
 */
public final class RepositoryFactory2 implements dagger.internal.Factory<PremiseRepository> {
  /**
   * Held as an instance because provideAccountRepository is called on it; the same module object
   * serves every get call.
   */
  private final ServiceModule repositoryModule;

  /**
   * The seventeen providers below are declared, stored, resolved and forwarded in one fixed order.
   * That order, not a field's name, matches each value to its parameter in
   * provideAccountRepository. This one supplies the EdfApi in slot 1.
   */
  private final javax.inject.Provider<EdfApi> requestHandlerProvider;

  /**
   * Supplies the DashboardStore in slot 2 of provideAccountRepository.
   */
  private final javax.inject.Provider<DashboardStore> responseParserProvider;

  /**
   * Supplies the PremiseMapper in slot 3.
   */
  private final javax.inject.Provider<PremiseMapper> billsMapperProvider;

  /**
   * Supplies the AccountsStatusMapper in slot 4.
   */
  private final javax.inject.Provider<AccountsStatusMapper> tariffMapperProvider;

  /**
   * Supplies the ContactPreferencesMapper in slot 5.
   */
  private final javax.inject.Provider<ContactPreferencesMapper> directDebitMapperProvider;

  /**
   * Supplies the SmartMeterPreferencesMapper in slot 6.
   */
  private final javax.inject.Provider<SmartMeterPreferencesMapper> tariffLocalMapperProvider;

  /**
   * Supplies the PreferencesRequestMapper in slot 7.
   */
  private final javax.inject.Provider<PreferencesRequestMapper> historyMapperProvider;

  /**
   * Supplies the BillsHistoryResponseMapper in slot 8.
   */
  private final javax.inject.Provider<BillsHistoryResponseMapper> billsHistoryMapperProvider;

  /**
   * Supplies the TariffResponseMapper in slot 9.
   */
  private final javax.inject.Provider<TariffResponseMapper> tariffResponseMapperProvider;

  /**
   * Supplies the TariffLocalToUIModelMapper in slot 10.
   */
  private final javax.inject.Provider<TariffLocalToUIModelMapper> tariffLocalToUiMapperProvider;

  /**
   * Supplies the DirectDebitSplitAmountResponseMapper in slot 11.
   */
  private final javax.inject.Provider<DirectDebitSplitAmountResponseMapper> directDebitSplitMapperProvider;

  /**
   * Supplies the DirectDebitSplitMapper in slot 12.
   */
  private final javax.inject.Provider<DirectDebitSplitMapper> debitSplitCalculatorProvider;

  /**
   * Supplies the RequestRegistry in slot 13.
   */
  private final javax.inject.Provider<RequestRegistry> tariffStoreProvider;

  /**
   * Supplies the ReadAdhocMeterMapper in slot 14.
   */
  private final javax.inject.Provider<ReadAdhocMeterMapper> accountSourceProvider;

  /**
   * Supplies the CreateAdhocBalanceMapper in slot 15.
   */
  private final javax.inject.Provider<CreateAdhocBalanceMapper> sessionStoreProvider;

  /**
   * Supplies the UpdateAdhocMapper in slot 16.
   */
  private final javax.inject.Provider<UpdateAdhocMapper> tokenSourceProvider;

  /**
   * Supplies the EnergyHubEligibilityMapper in slot 17, the last argument.
   */
  private final javax.inject.Provider<EnergyHubEligibilityMapper> configSourceProvider;

  /**
   * Stores each argument as given, with no null check. A null provider would only show up when get
   * tries to call it.
   */
  public RepositoryFactory2(ServiceModule repositoryModule,
      javax.inject.Provider<EdfApi> requestHandlerProvider, javax.inject.Provider<DashboardStore> responseParserProvider,
      javax.inject.Provider<PremiseMapper> billsMapperProvider,
      javax.inject.Provider<AccountsStatusMapper> tariffMapperProvider,
      javax.inject.Provider<ContactPreferencesMapper> directDebitMapperProvider,
      javax.inject.Provider<SmartMeterPreferencesMapper> tariffLocalMapperProvider,
      javax.inject.Provider<PreferencesRequestMapper> historyMapperProvider,
      javax.inject.Provider<BillsHistoryResponseMapper> billsHistoryMapperProvider,
      javax.inject.Provider<TariffResponseMapper> tariffResponseMapperProvider,
      javax.inject.Provider<TariffLocalToUIModelMapper> tariffLocalToUiMapperProvider,
      javax.inject.Provider<DirectDebitSplitAmountResponseMapper> directDebitSplitMapperProvider,
      javax.inject.Provider<DirectDebitSplitMapper> debitSplitCalculatorProvider,
      javax.inject.Provider<RequestRegistry> tariffStoreProvider,
      javax.inject.Provider<ReadAdhocMeterMapper> accountSourceProvider,
      javax.inject.Provider<CreateAdhocBalanceMapper> sessionStoreProvider,
      javax.inject.Provider<UpdateAdhocMapper> tokenSourceProvider,
      javax.inject.Provider<EnergyHubEligibilityMapper> configSourceProvider) {
    // Every assignment below pairs a field with the parameter of the same position.
    this.repositoryModule = repositoryModule;
    this.requestHandlerProvider = requestHandlerProvider;
    this.responseParserProvider = responseParserProvider;
    this.billsMapperProvider = billsMapperProvider;
    this.tariffMapperProvider = tariffMapperProvider;
    this.directDebitMapperProvider = directDebitMapperProvider;
    this.tariffLocalMapperProvider = tariffLocalMapperProvider;
    this.historyMapperProvider = historyMapperProvider;
    this.billsHistoryMapperProvider = billsHistoryMapperProvider;
    this.tariffResponseMapperProvider = tariffResponseMapperProvider;
    this.tariffLocalToUiMapperProvider = tariffLocalToUiMapperProvider;
    this.directDebitSplitMapperProvider = directDebitSplitMapperProvider;
    this.debitSplitCalculatorProvider = debitSplitCalculatorProvider;
    this.tariffStoreProvider = tariffStoreProvider;
    this.accountSourceProvider = accountSourceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.tokenSourceProvider = tokenSourceProvider;
    this.configSourceProvider = configSourceProvider;
  }

  /**
   * Unlike the smaller factories here, get does not resolve providers itself. It passes the stored
   * providers to provideInstance, so the resolve order lives in one place.
   */
  @Override
  public PremiseRepository get() {
    // Trace: the value from configSourceProvider, an EnergyHubEligibilityMapper, travels as the
    // eighteenth argument of provideInstance, after the module. It then becomes the seventeenth
    // and last argument of provideAccountRepository.
    return provideInstance(repositoryModule, requestHandlerProvider, responseParserProvider, billsMapperProvider, tariffMapperProvider, directDebitMapperProvider, tariffLocalMapperProvider, historyMapperProvider, billsHistoryMapperProvider, tariffResponseMapperProvider, tariffLocalToUiMapperProvider, directDebitSplitMapperProvider, debitSplitCalculatorProvider, tariffStoreProvider, accountSourceProvider, sessionStoreProvider, tokenSourceProvider, configSourceProvider);
  }

  /**
   * Builds a factory without calling any provider; resolution waits for get.
   */
  public static RepositoryFactory2 create(ServiceModule repositoryModule,
      javax.inject.Provider<EdfApi> requestHandlerProvider, javax.inject.Provider<DashboardStore> responseParserProvider,
      javax.inject.Provider<PremiseMapper> billsMapperProvider,
      javax.inject.Provider<AccountsStatusMapper> tariffMapperProvider,
      javax.inject.Provider<ContactPreferencesMapper> directDebitMapperProvider,
      javax.inject.Provider<SmartMeterPreferencesMapper> tariffLocalMapperProvider,
      javax.inject.Provider<PreferencesRequestMapper> historyMapperProvider,
      javax.inject.Provider<BillsHistoryResponseMapper> billsHistoryMapperProvider,
      javax.inject.Provider<TariffResponseMapper> tariffResponseMapperProvider,
      javax.inject.Provider<TariffLocalToUIModelMapper> tariffLocalToUiMapperProvider,
      javax.inject.Provider<DirectDebitSplitAmountResponseMapper> directDebitSplitMapperProvider,
      javax.inject.Provider<DirectDebitSplitMapper> debitSplitCalculatorProvider,
      javax.inject.Provider<RequestRegistry> tariffStoreProvider,
      javax.inject.Provider<ReadAdhocMeterMapper> accountSourceProvider,
      javax.inject.Provider<CreateAdhocBalanceMapper> sessionStoreProvider,
      javax.inject.Provider<UpdateAdhocMapper> tokenSourceProvider,
      javax.inject.Provider<EnergyHubEligibilityMapper> configSourceProvider) {
    // Argument order here mirrors the constructor's parameter order.
    return new RepositoryFactory2(repositoryModule, requestHandlerProvider, responseParserProvider, billsMapperProvider, tariffMapperProvider, directDebitMapperProvider, tariffLocalMapperProvider, historyMapperProvider, billsHistoryMapperProvider, tariffResponseMapperProvider, tariffLocalToUiMapperProvider, directDebitSplitMapperProvider, debitSplitCalculatorProvider, tariffStoreProvider, accountSourceProvider, sessionStoreProvider, tokenSourceProvider, configSourceProvider);
  }

  /**
   * Resolves each of the seventeen providers exactly once per call, left to right as Java
   * evaluates arguments, before the module is touched. If one provider throws, the ones after it
   * are not called and no repository is built.
   */
  public static PremiseRepository provideInstance(ServiceModule repositoryModule,
      javax.inject.Provider<EdfApi> requestHandlerProvider, javax.inject.Provider<DashboardStore> responseParserProvider,
      javax.inject.Provider<PremiseMapper> billsMapperProvider,
      javax.inject.Provider<AccountsStatusMapper> tariffMapperProvider,
      javax.inject.Provider<ContactPreferencesMapper> directDebitMapperProvider,
      javax.inject.Provider<SmartMeterPreferencesMapper> tariffLocalMapperProvider,
      javax.inject.Provider<PreferencesRequestMapper> historyMapperProvider,
      javax.inject.Provider<BillsHistoryResponseMapper> billsHistoryMapperProvider,
      javax.inject.Provider<TariffResponseMapper> tariffResponseMapperProvider,
      javax.inject.Provider<TariffLocalToUIModelMapper> tariffLocalToUiMapperProvider,
      javax.inject.Provider<DirectDebitSplitAmountResponseMapper> directDebitSplitMapperProvider,
      javax.inject.Provider<DirectDebitSplitMapper> debitSplitCalculatorProvider,
      javax.inject.Provider<RequestRegistry> tariffStoreProvider,
      javax.inject.Provider<ReadAdhocMeterMapper> accountSourceProvider,
      javax.inject.Provider<CreateAdhocBalanceMapper> sessionStoreProvider,
      javax.inject.Provider<UpdateAdhocMapper> tokenSourceProvider,
      javax.inject.Provider<EnergyHubEligibilityMapper> configSourceProvider) {
    // The module is passed through as it is, since it is an instance and not a provider.
    return proxyProvideRepository(repositoryModule, requestHandlerProvider.get(), responseParserProvider.get(), billsMapperProvider.get(), tariffMapperProvider.get(), directDebitMapperProvider.get(), tariffLocalMapperProvider.get(), historyMapperProvider.get(), billsHistoryMapperProvider.get(), tariffResponseMapperProvider.get(), tariffLocalToUiMapperProvider.get(), directDebitSplitMapperProvider.get(), debitSplitCalculatorProvider.get(), tariffStoreProvider.get(), accountSourceProvider.get(), sessionStoreProvider.get(), tokenSourceProvider.get(), configSourceProvider.get());
  }

  /**
   * Positional pass-through to provideAccountRepository; reordering parameters here without changing
   * that method silently misroutes same-typed arguments.
   */
  public static PremiseRepository proxyProvideRepository(ServiceModule instance,
      EdfApi requestHandler, DashboardStore responseParser, PremiseMapper billsMapper,
      AccountsStatusMapper tariffMapper, ContactPreferencesMapper directDebitMapper,
      SmartMeterPreferencesMapper tariffLocalMapper,
      PreferencesRequestMapper historyMapper,
      BillsHistoryResponseMapper billsHistoryMapper,
      TariffResponseMapper tariffResponseMapper,
      TariffLocalToUIModelMapper tariffLocalToUiMapper,
      DirectDebitSplitAmountResponseMapper directDebitSplitMapper,
      DirectDebitSplitMapper debitSplitCalculator, RequestRegistry tariffStore,
      ReadAdhocMeterMapper accountSource, CreateAdhocBalanceMapper sessionStore,
      UpdateAdhocMapper tokenSource, EnergyHubEligibilityMapper configSource) {
    // The message is passed along with the result in case provideAccountRepository returns null.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAccountRepository(requestHandler, responseParser, billsMapper, tariffMapper, directDebitMapper, tariffLocalMapper, historyMapper, billsHistoryMapper, tariffResponseMapper, tariffLocalToUiMapper, directDebitSplitMapper, debitSplitCalculator, tariffStore, accountSource, sessionStore, tokenSource, configSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
