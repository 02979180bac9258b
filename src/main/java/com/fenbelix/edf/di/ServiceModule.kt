/*
 * Wires the app's networking, sign-in and data repositories into Dagger. AppCredentialsProvider
 * supplies the base URL to RetrofitProviderImpl. That provider also takes an OkHttpClient carrying
 * ApiKeyInterceptor and a Gson-based converter factory. RetrofitApiServiceProvider turns the
 * result into the ApiService that the FAQ, user, payment and API repositories receive as
 * ApiServiceProvider. Two Cognito pool providers, a plain one and one named "customerPool", are
 * built from the same credentials, and both defer credential reads with lazy properties.
 * BillPdfSource is the only @AppScope binding; every other binding is unscoped, so each injection
 * builds a fresh object.
 */
package com.fenbelix.edf.di

import app.strings.StringTable
import android.content.Context
import com.fenbelix.edf.core.AppLogger
import com.fenbelix.edf.data.remote.RetrofitProvider
import com.fenbelix.edf.data.remote.StringProvider
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor
import com.fenbelix.edf.data.remote.edf.ApiService
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider
import com.fenbelix.edf.network.converter.createMeterSearchConverterFactory
import com.fenbelix.edf.view.dashboard.readings.cache.DiskCache
import java.io.File
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.content.SharedPreferences
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserPool
import com.google.gson.Gson
import com.fenbelix.edf.core.SchedulerProvider
import com.fenbelix.edf.di.tariff2.AccountRepository
import com.fenbelix.edf.di.tariff2.PremiseRepository
import com.fenbelix.edf.g.w.injection.PremiseResultSource
import com.fenbelix.edf.bills.mapping.BillsResponseMapper
import com.fenbelix.edf.user.auth.UserRemoteSource
import com.fenbelix.edf.user.auth.UserRemoteSourceImpl
import com.fenbelix.edf.contract.mapper2.AccountsStatusMapper
import com.fenbelix.edf.contract.mapper2.ContactPreferencesMapper
import com.fenbelix.edf.contract.mapper2.PreferencesRequestMapper
import com.fenbelix.edf.contract.mapper2.PremiseMapper
import com.fenbelix.edf.contract.mapper2.SmartMeterPreferencesMapper
import com.fenbelix.edf.datetime.MonthYearDateFormatter
import com.fenbelix.edf.user.remote.AuthGateway
import com.fenbelix.edf.user.remote.AuthRepository
import com.fenbelix.edf.user.remote.CardPaymentService
import com.fenbelix.edf.user.remote.CardPaymentRepository as CardPaymentServiceImpl
import com.fenbelix.edf.user.remote.EdfApi
import com.fenbelix.edf.user.remote.EdfApiRepository
import com.fenbelix.edf.user.remote.PasswordChanger
import com.fenbelix.edf.user.remote.UserRepository
import com.fenbelix.edf.user.remote.UserRepositoryImpl
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore
import com.fenbelix.edf.g.z.b.factory.session.SavedCardsCache
import com.fenbelix.edf.di.network.EnergyHubEligibilityMapper
import com.fenbelix.edf.faq.FaqApiRemoteSource
import com.fenbelix.edf.faq.FaqCache
import com.fenbelix.edf.faq.FaqRemoteSource
import com.fenbelix.edf.faq.FaqRepository
import com.fenbelix.edf.faq.search.FaqSearch
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardRegisterRequestMapper
import com.fenbelix.edf.di.usecase.feature.reading.summary.CardSearchRequestMapper
import com.fenbelix.edf.readings.DashboardRepository
import com.fenbelix.edf.readings.DashboardRepositoryImpl
import com.fenbelix.edf.readings.mapper.AccountRequestMapper
import com.fenbelix.edf.readings.mapper.SmartPreferenceMapper
import com.fenbelix.edf.di.tariff.DirectDebitSplitMapper
import com.fenbelix.edf.topup.model.mapper.CreateAdhocBalanceMapper
import com.fenbelix.edf.topup.model.mapper.ReadAdhocMeterMapper
import com.fenbelix.edf.topup.model.mapper.UpdateAdhocMapper
import com.fenbelix.edf.data.payg.topup.TopupRepository
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType
import com.fenbelix.edf.data.remote.Authenticator
import com.fenbelix.edf.data.remote.CognitoUserPoolProvider
import com.fenbelix.edf.data.remote.DeviceCognitoApiService
import com.fenbelix.edf.data.remote.PollingApiServiceProvider
import com.fenbelix.edf.data.remote.UserCognitoApiService
import com.fenbelix.edf.data.remote.access.AccessTokenSecretsRepositoryType
import com.fenbelix.edf.data.remote.model.request.bills.mapper.BillsHistoryResponseMapper
import com.fenbelix.edf.data.remote.model.request.payment.mapper.CardSearchResponseMapper
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffLocalToUIModelMapper
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.TariffResponseMapper
import com.fenbelix.edf.data.remote.model.response.direct_debit.mapper.DirectDebitSplitAmountResponseMapper
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponseMapper
import com.fenbelix.edf.data.remote.model.response.user.NextBestActionResponseMapper
import com.fenbelix.edf.data.remote.verifone.paymentflow.PaymentFlow
import com.fenbelix.edf.data.remote.verifone.paymentflow.mapper.EdfCardSchemeToVerifoneMapper
import com.fenbelix.edf.cardpayment.CardPaymentGateway
import com.fenbelix.edf.cardpayment.CardPaymentRepository
import com.fenbelix.edf.network.ConnectivityChecker
import com.fenbelix.edf.network.RequestRegistry
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource
import com.fenbelix.edf.notifications.repository.NotificationPreferenceRepository
import com.fenbelix.edf.presentation.notifications.factories.NotificationPreferenceMapper
import com.fenbelix.edf.util2.JwtDecoder
import dagger.Module
import dagger.Provides
import javax.inject.Named
import com.fenbelix.edf.customeractivity.data.PremiseSearchUseCase
import com.fenbelix.edf.customeractivity.data.PremiseSearchUseCaseImpl
import com.fenbelix.edf.view.dashboard.bills.view.BillFileRepository
import com.fenbelix.edf.view.dashboard.bills.view.BillPdfSource
import standin.cognito.CognitoServerStandIn

@Module
open class ServiceModule {

    /**
     * The application pool; provideCognitoUserPoolProvider2 gives the customer pool under
     * @Named("customerPool").
     */
    @Provides
    fun provideCognitoUserPoolProvider(
        context: Context,
        appCredentialsProvider: AppCredentialsProvider
    ): CognitoUserPoolProvider {
        // No credentials are read here; the pool is only built when instance is first read.
        return AppCognitoUserPoolProvider(appCredentialsProvider, context)
    }

    @Provides
    @Named("customerPool")
    fun provideCognitoUserPoolProvider2(
        context: Context,
        appCredentialsProvider: AppCredentialsProvider
    ): CognitoUserPoolProvider {
        // Built the same way as the application pool but from the customer pool and client ids;
        // consumers must ask for @Named("customerPool") to get it.
        return CustomerCognitoUserPoolProvider(appCredentialsProvider, context)
    }

    /**
     * The remote source built here is the one provideFaqRepository wraps in FaqCache.
     */
    @Provides
    fun provideFaqRemoteSource(
        urls: ApiServiceProvider,
        access: Authenticator,
        gson: Gson
    ): FaqRemoteSource {
        // FaqApiRemoteSource takes the authenticator first and the URL provider second, the
        // reverse of this method's parameter order.
        return FaqApiRemoteSource(access, urls, gson)
    }

    @Provides
    fun provideFaqSearch(
        faqRepository: FaqRepository
    ): FaqSearch {
        // Searches read through the FaqRepository binding below, not straight from the remote
        // source.
        return FaqSearch(faqRepository)
    }

    @Provides
    fun provideFaqRepository(
        faqRemoteSource: FaqRemoteSource,
        preferences: SharedPreferences,
        gson: Gson
    ): FaqRepository {
        // FaqCache receives the remote source from provideFaqRemoteSource plus SharedPreferences
        // and Gson.
        return FaqCache(faqRemoteSource, preferences, gson)
    }

    @Provides
    fun provideAuthRepository(
        connectivityChecker: ConnectivityChecker,
        deviceCognitoApiService: DeviceCognitoApiService,
        userCognitoApiService: UserCognitoApiService,
        schedulerProvider: SchedulerProvider
    ): AuthGateway {
        // This AuthGateway is what provideCardPaymentRepository hands to UserRemoteSourceImpl.
        return AuthRepository(
            connectivityChecker = connectivityChecker,
            deviceCognitoApiService = deviceCognitoApiService,
            userCognitoApiService = userCognitoApiService,
            schedulerProvider = schedulerProvider
        )
    }

    @Provides
    fun provideMeterRepository(
        api: EdfApi,
        dashboardStore: DashboardStore,
        premiseRepository: PremiseRepository,
        accountRequestMapper: AccountRequestMapper,
        meterSearchResponseMapper: MeterSearchResponseMapper,
        nextBestActionResponseMapper: NextBestActionResponseMapper,
        requestRegistry: RequestRegistry,
        billsResponseMapper: BillsResponseMapper,
        smartPreferenceMapper: SmartPreferenceMapper
    ): DashboardRepository {
        // Arguments are positional and follow this method's parameter order. The PremiseRepository
        // here is the AccountRepository built by provideAccountRepository.
        return DashboardRepositoryImpl(
            api,
            dashboardStore,
            premiseRepository,
            accountRequestMapper,
            meterSearchResponseMapper,
            nextBestActionResponseMapper,
            requestRegistry,
            billsResponseMapper,
            smartPreferenceMapper
        )
    }

    @Provides
    fun provideNotificationsRepository(
        edfApiRepository: EdfApiRepository,
        notificationPreferenceMapper: NotificationPreferenceMapper,
        preferences: SharedPreferences,
        gson: Gson
    ): NotificationPreferenceDataSource {
        // The first parameter is the concrete EdfApiRepository, not the EdfApi binding from
        // provideAuthFlowRepository, so Dagger needs a separate way to build EdfApiRepository for
        // this call.
        return NotificationPreferenceRepository(
            edfApiRepository,
            notificationPreferenceMapper,
            preferences,
            gson
        )
    }

    @Provides
    fun provideSessionRepository(
        credentialsPool: Authenticator,
        urls: ApiServiceProvider,
        @PollingApiServiceProviderQualifier provider: PollingApiServiceProvider,
        edfFlow: PaymentFlow,
        premiseResultSource: PremiseResultSource,
        monthYearDateFormatter: MonthYearDateFormatter,
        gson: Gson,
        jwtDecoder: JwtDecoder
    ): CardPaymentService {
        // CardPaymentServiceImpl is an import alias for user.remote.CardPaymentRepository, a
        // different class from the cardpayment CardPaymentRepository below. It takes the qualified
        // polling provider first, ahead of the authenticator and URL provider.
        return CardPaymentServiceImpl(
            provider,
            credentialsPool,
            urls,
            edfFlow,
            premiseResultSource,
            monthYearDateFormatter,
            gson,
            jwtDecoder
        )
    }

    @Provides
    fun provideCardPaymentHandler(
        cardPaymentService: CardPaymentService,
        savedCardsCache: SavedCardsCache,
        cardSearchRequestMapper: CardSearchRequestMapper,
        cardSearchResponseMapper: CardSearchResponseMapper,
        cardRegisterRequestMapper: CardRegisterRequestMapper,
        premiseRepository: PremiseRepository,
        edfCardSchemeToVerifoneMapper: EdfCardSchemeToVerifoneMapper
    ): CardPaymentGateway {
        // The CardPaymentService passed in comes from provideSessionRepository and is combined
        // with the saved-cards cache, the card request and response mappers, and the premise
        // repository.
        return CardPaymentRepository(
            cardPaymentService,
            savedCardsCache,
            cardSearchRequestMapper,
            cardSearchResponseMapper,
            cardRegisterRequestMapper,
            premiseRepository,
            edfCardSchemeToVerifoneMapper
        )
    }

    /**
     * Produces the PremiseRepository that the dashboard, card payment and premise search bindings
     * depend on.
     */
    @Provides
    fun provideAccountRepository(
        api: EdfApi,
        dashboardStore: DashboardStore,
        premiseMapper: PremiseMapper,
        accountsStatusMapper: AccountsStatusMapper,
        contactPreferencesMapper: ContactPreferencesMapper,
        smartMeterPreferencesMapper: SmartMeterPreferencesMapper,
        preferencesRequestMapper: PreferencesRequestMapper,
        billsHistoryResponseMapper: BillsHistoryResponseMapper,
        tariffResponseMapper: TariffResponseMapper,
        tariffLocalToUIModelMapper: TariffLocalToUIModelMapper,
        directDebitSplitAmountResponseMapper: DirectDebitSplitAmountResponseMapper,
        directDebitSplitMapper: DirectDebitSplitMapper,
        requestRegistry: RequestRegistry,
        readAdhocMeterMapper: ReadAdhocMeterMapper,
        createAdhocBalanceMapper: CreateAdhocBalanceMapper,
        updateAdhocMapper: UpdateAdhocMapper,
        energyHubEligibilityMapper: EnergyHubEligibilityMapper

    ): PremiseRepository {
        // Arguments are positional, so their order follows AccountRepository's constructor. That
        // puts energyHubEligibilityMapper eleventh, right after tariffLocalToUIModelMapper, rather
        // than last as in this method's parameter list.
        return AccountRepository(
            api,
            dashboardStore,
            premiseMapper,
            accountsStatusMapper,
            contactPreferencesMapper,
            smartMeterPreferencesMapper,
            preferencesRequestMapper,
            billsHistoryResponseMapper,
            tariffResponseMapper,
            tariffLocalToUIModelMapper,
            energyHubEligibilityMapper,
            directDebitSplitAmountResponseMapper,
            directDebitSplitMapper,
            requestRegistry,
            readAdhocMeterMapper,
            createAdhocBalanceMapper,
            updateAdhocMapper
        )
    }

    @Provides
    fun provideCardPaymentRepository(
        userRepository: UserRepository,
        authGateway: AuthGateway,
        passwordChanger: PasswordChanger
    ): UserRemoteSource {
        // Returns UserRemoteSource built from the gateway of provideAuthRepository, the repository
        // of provideUserRepository and a PasswordChanger, in that order.
        return UserRemoteSourceImpl(
            authGateway,
            userRepository,
            passwordChanger
        )
    }

    @Provides
    fun provideUserRepository(
        connectivityChecker: ConnectivityChecker,
        deviceCognitoApiService: DeviceCognitoApiService,
        userCognitoApiService: UserCognitoApiService,
        apiServiceProvider: ApiServiceProvider,
        gson: Gson,
        accessTokenSecretsRepository: AccessTokenSecretsRepositoryType
    ): UserRepository {
        // Named arguments keep this call correct if UserRepositoryImpl's parameters are reordered.
        return UserRepositoryImpl(
            networkInteractor = connectivityChecker,
            deviceCognitoApiService = deviceCognitoApiService,
            userCognitoApiService = userCognitoApiService,
            apiServiceProvider = apiServiceProvider,
            gson = gson,
            secrets = accessTokenSecretsRepository
        )
    }

    @Provides
    fun provideTopupRepository(
        preferences: SharedPreferences,
        gson: Gson
    ): TopupRepositoryType {
        // TopupRepository is given only SharedPreferences and Gson, none of the network providers.
        return TopupRepository(preferences, gson)
    }

    @Provides
    fun provideAuthFlowRepository(
        apiUrls: ApiServiceProvider,
        authenticator: Authenticator,
        @PollingApiServiceProviderQualifier pollingApiUrls: PollingApiServiceProvider,
        jwtDecoder: JwtDecoder,
        gson: Gson
    ): EdfApi {
        // Binds EdfApi, which the dashboard and account repositories take, to EdfApiRepository. It
        // takes both the normal and the polling URL providers, with the authenticator placed
        // first.
        return EdfApiRepository(authenticator, apiUrls, pollingApiUrls, jwtDecoder, gson)
    }

    @Provides
    fun provideCardSearchResponseMapper(): CardSearchResponseMapper {
        // Each injection gets a new mapper built with the same fixed argument 5.
        return CardSearchResponseMapper(5)
    }

    /**
     * Serves the application pool. The two lazy properties mean construction reads nothing, and
     * each provider object builds at most one CognitoUserPool.
     */
    private class AppCognitoUserPoolProvider(
        private val appCredentialsProvider: AppCredentialsProvider,
        private val context: Context) : CognitoUserPoolProvider {

        /**
         * Fetched once, on the first access to userPool; both pool and client ids then come from
         * this one object.
         */
        private val appCredentials by lazy {
            appCredentialsProvider.appCredentials
        }

        /**
         * The null argument is the client secret, so the app client is used without one. The
         * pool talks to the Cognito stand-in (stubs/), as the sign-in server can't be had here.
         */
        private val userPool by lazy {
            CognitoUserPool(
                context,
                appCredentials.cognitoCredential.application.poolId,
                appCredentials.cognitoCredential.application.clientId,
                null,
                CognitoServerStandIn.client(appCredentials.cognitoCredential.application.poolId)
            )
        }

        /**
         * Every read returns the same pool from this provider; a provider created by another
         * injection builds its own.
         */
        override val instance: CognitoUserPool get() = userPool
    }

    private class CustomerCognitoUserPoolProvider(
        private val appCredentialsProvider: AppCredentialsProvider,
        private val context: Context
    ) : CognitoUserPoolProvider {

        private val appCredentials by lazy {
            // Fetched once, when userPool is first built, and reused for both customer ids.
            appCredentialsProvider.appCredentials
        }

        /**
         * The null client secret and the Cognito stand-in match the application pool.
         */
        private val userPool by lazy {
            CognitoUserPool(
                context,
                appCredentials.cognitoCredential.customer.poolId,
                appCredentials.cognitoCredential.customer.clientId,
                null,
                CognitoServerStandIn.client(appCredentials.cognitoCredential.customer.poolId)
            )
        }

        /**
         * Returns the one pool this provider built on first access.
         */
        override val instance: CognitoUserPool get() = userPool
    }

    @Module
    companion object {

        @Provides
        @JvmStatic
        fun provideApiServiceProvider(provider: RetrofitProvider): ApiServiceProvider = RetrofitApiServiceProvider(provider)

        /**
         * Fetches retrofit from the provider only on first use, then create builds the ApiService
         * once. getInstance keeps returning that same object, so RetrofitProviderImpl builds once
         * per RetrofitApiServiceProvider.
         */
        private class RetrofitApiServiceProvider(private val provider: RetrofitProvider) : ApiServiceProvider {
            private val retrofit by lazy { provider.instance }
            private val apiService by lazy { retrofit.create(ApiService::class.java) }

            override fun getInstance(): ApiService = apiService
        }

        @Provides
        @JvmStatic
        fun provideStringProvider(provider: AppCredentialsProvider): StringProvider = CredentialsBaseUrlProvider(provider)

        /**
         * Looks up the credentials' edf base URL on the first call and returns that same string
         * afterwards; RetrofitProviderImpl reads it through StringProvider.
         */
        private class CredentialsBaseUrlProvider(private val provider: AppCredentialsProvider) : StringProvider {
            private val credentials by lazy { provider.appCredentials }
            private val baseUrl by lazy { credentials.edfCredential.baseUrl }

            override fun getInstance(): String = baseUrl
        }

        @Provides
        @JvmStatic
        fun provideConverterFactory(factory: GsonConverterFactory, parser: Gson): Converter.Factory {
            // Wraps the standard Gson converter factory, together with the Gson parser, in
            // createMeterSearchConverterFactory. The result is the only converter factory
            // RetrofitProviderImpl adds to Retrofit.
            return createMeterSearchConverterFactory(factory, parser)
        }

        @Provides
        @JvmStatic
        fun provideRetrofitProvider(
            builder: Retrofit.Builder,
            provider: StringProvider,
            factory: Converter.Factory,
            client: OkHttpClient
        ): RetrofitProvider = RetrofitProviderImpl(builder, client, factory, provider)

        private class RetrofitProviderImpl(
            private val builder: Retrofit.Builder,
            private val client: OkHttpClient,
            private val factory: Converter.Factory,
            private val provider: StringProvider,
        ) : RetrofitProvider {
            // Resolved through StringProvider on the first build and reused by every later build
            // from this object.
            private val baseUrl by lazy { provider.instance }

            // Builds a new Retrofit instance on every access
            override fun getInstance(): Retrofit =
                builder
                    .client(client)
                    .baseUrl(baseUrl)
                    .addConverterFactory(factory)
                    .build()
        }

        @Provides
        @JvmStatic
        fun provideOkHttpClient(
            builder: OkHttpClient.Builder,
            interceptor: ApiKeyInterceptor
        ): OkHttpClient {
            // Every request sent by this client, and so by Retrofit, passes through
            // ApiKeyInterceptor, which is added to the injected builder before build.
            return builder.addInterceptor(interceptor)
                .build()
        }

        @Provides
        @JvmStatic
        @Named("externalCache")
        fun provideExternalReadingsCache(context: Context, logger: AppLogger): DiskCache {
            // In the app's own files directory, which other apps can't read and which goes with
            // the app when it is uninstalled.
            val file = File(context.filesDir, StringTable.lookupString(28))
            // Both DiskCache bindings differ only in base directory and the StringTable entry used
            // for the file name, and both log through AppLogger.
            return DiskCache(file, logger)
        }

        @Provides
        @JvmStatic
        @Named("appCache")
        fun provideCacheReadingsCache(context: Context, logger: AppLogger): DiskCache {
            // Lives under cacheDir, which Android may clear when storage runs low. This is the
            // cache BillFileRepository receives as its temporary one.
            val file = File(context.cacheDir, StringTable.lookupString(26))
            return DiskCache(file, logger)
        }

        /** Bill PDFs: downloaded into the app cache and kept in the app's files. */
        @Provides
        @AppScope
        @JvmStatic
        fun provideBillPdfSource(
            gson: Gson,
            apiServiceProvider: ApiServiceProvider,
            authenticator: Authenticator,
            schedulers: SchedulerProvider,
            jarvis: AppLogger,
            @Named("appCache") temporaryDiskCache: DiskCache,
            @Named("externalCache") persistedDiskCache: DiskCache
        ): BillPdfSource = BillFileRepository(gson, apiServiceProvider, authenticator, schedulers, jarvis,
            temporaryDiskCache, persistedDiskCache)

        /**
         * Combines the premise and dashboard repositories with the card search request mapper; the
         * PremiseRepository is the AccountRepository from provideAccountRepository.
         */
        @Provides
        @JvmStatic
        fun providePremiseSearchUseCase(
            premiseRepository: PremiseRepository,
            meterReadingRepository: DashboardRepository,
            searchDataRequestMapper: CardSearchRequestMapper
        ): PremiseSearchUseCase = PremiseSearchUseCaseImpl(premiseRepository, meterReadingRepository, searchDataRequestMapper)
    }
}
