/*
 * Builds a DashboardRepository by calling ServiceModule.provideMeterRepository with nine
 * dependencies: an EdfApi, a DashboardStore, a PremiseRepository, a RequestRegistry and five
 * mappers. get() forwards the module and all nine providers to provideMeterReadingService. That
 * method resolves each provider once, in constructor order, and hands the values to
 * proxyProvideMeterReadingService. The last step calls the module and throws NullPointerException
 * if it returns null. The instance holds only the module and the providers, so each get() asks
 * every provider again.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.bills.mapping.BillsResponseMapper;
import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.readings.mapper.AccountRequestMapper;
import com.fenbelix.edf.readings.mapper.SmartPreferenceMapper;
import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.user.remote.EdfApi;
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore;
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponseMapper;
import com.fenbelix.edf.data.remote.model.response.user.NextBestActionResponseMapper;
import com.fenbelix.edf.network.RequestRegistry;

public final class MeterReadingServiceFactory implements dagger.internal.Factory<DashboardRepository> {
  /**
   * This is the module whose provideMeterRepository does the building; because that is an instance
   * call, a null module makes get() fail with NullPointerException.
   */
  private final ServiceModule module;

  /**
   * The nine provider fields are kept unresolved and none is read until get(), so building this
   * factory creates no dependency.
   */
  private final javax.inject.Provider<EdfApi> edfApiProvider;

  private final javax.inject.Provider<DashboardStore> dashboardStoreProvider;

  private final javax.inject.Provider<PremiseRepository> premiseRepositoryProvider;

  private final javax.inject.Provider<AccountRequestMapper> accountRequestMapperProvider;

  private final javax.inject.Provider<MeterSearchResponseMapper> meterSearchResponseMapperProvider;

  private final javax.inject.Provider<NextBestActionResponseMapper> nextBestActionResponseMapperProvider;

  /**
   * The RequestRegistry sits between the mappers in argument order; keep that order when adding a
   * dependency, because the module method takes its arguments by position.
   */
  private final javax.inject.Provider<RequestRegistry> requestRegistryProvider;

  private final javax.inject.Provider<BillsResponseMapper> billsResponseMapperProvider;

  private final javax.inject.Provider<SmartPreferenceMapper> smartPreferenceMapperProvider;

  /**
   * The constructor only stores references and checks nothing, so a null provider shows up later
   * as a NullPointerException inside get().
   */
  public MeterReadingServiceFactory(ServiceModule module, javax.inject.Provider<EdfApi> edfApiProvider,
      javax.inject.Provider<DashboardStore> dashboardStoreProvider,
      javax.inject.Provider<PremiseRepository> premiseRepositoryProvider,
      javax.inject.Provider<AccountRequestMapper> accountRequestMapperProvider,
      javax.inject.Provider<MeterSearchResponseMapper> meterSearchResponseMapperProvider,
      javax.inject.Provider<NextBestActionResponseMapper> nextBestActionResponseMapperProvider,
      javax.inject.Provider<RequestRegistry> requestRegistryProvider,
      javax.inject.Provider<BillsResponseMapper> billsResponseMapperProvider,
      javax.inject.Provider<SmartPreferenceMapper> smartPreferenceMapperProvider) {
    this.module = module;
    this.edfApiProvider = edfApiProvider;
    this.dashboardStoreProvider = dashboardStoreProvider;
    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.accountRequestMapperProvider = accountRequestMapperProvider;
    this.meterSearchResponseMapperProvider = meterSearchResponseMapperProvider;
    this.nextBestActionResponseMapperProvider = nextBestActionResponseMapperProvider;
    this.requestRegistryProvider = requestRegistryProvider;
    this.billsResponseMapperProvider = billsResponseMapperProvider;
    this.smartPreferenceMapperProvider = smartPreferenceMapperProvider;
  }

  @Override
  public DashboardRepository get() {
    // Delegates to the static path, so both entry points take exactly the same steps.
    return provideMeterReadingService(module, edfApiProvider, dashboardStoreProvider, premiseRepositoryProvider, accountRequestMapperProvider, meterSearchResponseMapperProvider, nextBestActionResponseMapperProvider, requestRegistryProvider, billsResponseMapperProvider, smartPreferenceMapperProvider);
  }

  /**
   * Works like the constructor and returns a new factory on every call rather than a shared one.
   */
  public static MeterReadingServiceFactory create(ServiceModule module,
      javax.inject.Provider<EdfApi> edfApiProvider, javax.inject.Provider<DashboardStore> dashboardStoreProvider,
      javax.inject.Provider<PremiseRepository> premiseRepositoryProvider,
      javax.inject.Provider<AccountRequestMapper> accountRequestMapperProvider,
      javax.inject.Provider<MeterSearchResponseMapper> meterSearchResponseMapperProvider,
      javax.inject.Provider<NextBestActionResponseMapper> nextBestActionResponseMapperProvider,
      javax.inject.Provider<RequestRegistry> requestRegistryProvider,
      javax.inject.Provider<BillsResponseMapper> billsResponseMapperProvider,
      javax.inject.Provider<SmartPreferenceMapper> smartPreferenceMapperProvider) {
    return new MeterReadingServiceFactory(module, edfApiProvider, dashboardStoreProvider, premiseRepositoryProvider, accountRequestMapperProvider, meterSearchResponseMapperProvider, nextBestActionResponseMapperProvider, requestRegistryProvider, billsResponseMapperProvider, smartPreferenceMapperProvider);
  }

  public static DashboardRepository provideMeterReadingService(ServiceModule module,
      javax.inject.Provider<EdfApi> edfApiProvider, javax.inject.Provider<DashboardStore> dashboardStoreProvider,
      javax.inject.Provider<PremiseRepository> premiseRepositoryProvider,
      javax.inject.Provider<AccountRequestMapper> accountRequestMapperProvider,
      javax.inject.Provider<MeterSearchResponseMapper> meterSearchResponseMapperProvider,
      javax.inject.Provider<NextBestActionResponseMapper> nextBestActionResponseMapperProvider,
      javax.inject.Provider<RequestRegistry> requestRegistryProvider,
      javax.inject.Provider<BillsResponseMapper> billsResponseMapperProvider,
      javax.inject.Provider<SmartPreferenceMapper> smartPreferenceMapperProvider) {
    // Each provider's get() is called once per provision, left to right from edfApi to
    // smartPreferenceMapper; if one throws, the providers after it are not touched and no
    // repository is built.
    return proxyProvideMeterReadingService(module, edfApiProvider.get(), dashboardStoreProvider.get(), premiseRepositoryProvider.get(), accountRequestMapperProvider.get(), meterSearchResponseMapperProvider.get(), nextBestActionResponseMapperProvider.get(), requestRegistryProvider.get(), billsResponseMapperProvider.get(), smartPreferenceMapperProvider.get());
  }

  /**
   * Usable directly when all nine values are already at hand, which skips the providers; the
   * arguments reach provideMeterRepository in the same order they arrive here.
   */
  public static DashboardRepository proxyProvideMeterReadingService(ServiceModule instance,
      EdfApi edfApi, DashboardStore dashboardStore, PremiseRepository premiseRepository,
      AccountRequestMapper accountRequestMapper,
      MeterSearchResponseMapper meterSearchResponseMapper,
      NextBestActionResponseMapper nextBestActionResponseMapper, RequestRegistry requestRegistry,
      BillsResponseMapper billsResponseMapper, SmartPreferenceMapper smartPreferenceMapper) {
    DashboardRepository repository = instance.provideMeterRepository(edfApi, dashboardStore, premiseRepository, accountRequestMapper, meterSearchResponseMapper, nextBestActionResponseMapper, requestRegistry, billsResponseMapper, smartPreferenceMapper);
    // If provideMeterRepository returns null, this throws NullPointerException with this message,
    // so callers of get() never receive a null repository.
    dagger.internal.Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
