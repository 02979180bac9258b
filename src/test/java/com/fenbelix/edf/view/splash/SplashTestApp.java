package com.fenbelix.edf.view.splash;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase;
import com.fenbelix.edf.biometric.BiometricStore;
import com.fenbelix.edf.contract.mapper.AddressMapper;
import com.fenbelix.edf.contract.mapper.DabMasterDetailMapper;
import com.fenbelix.edf.contract.mapper2.*;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;
import com.fenbelix.edf.coronavirus.CoronavirusPreferences;
import com.fenbelix.edf.customeractivity.data.*;
import com.fenbelix.edf.customeractivity.usecase.CustomerActivityUseCase;
import com.fenbelix.edf.data.remote.*;
import com.fenbelix.edf.data.remote.access.AppCredentials;
import com.fenbelix.edf.data.remote.access.AppCredentialsProvider;
import com.fenbelix.edf.data.remote.access.Base64CodecImpl;
import com.fenbelix.edf.data.remote.edf.ApiKeyInterceptor;
import com.fenbelix.edf.data.remote.edf.ApiServiceProvider;
import com.fenbelix.edf.data.remote.model.request.bills.mapper.BillsHistoryResponseMapper;
import com.fenbelix.edf.data.remote.model.request.tariff.mapper.*;
import com.fenbelix.edf.data.remote.model.response.direct_debit.mapper.*;
import com.fenbelix.edf.data.remote.model.response.meter.MeterSearchResponseMapper;
import com.fenbelix.edf.data.remote.model.response.user.NextBestActionResponseMapper;
import com.fenbelix.edf.datetime.DateFormatter;
import com.fenbelix.edf.datetime.DateTimeProvider;
import com.fenbelix.edf.di.PollingApiServiceProviderImpl;
import com.fenbelix.edf.di.PreferencesModule;
import com.fenbelix.edf.di.ServiceModule;
import com.fenbelix.edf.di.UtilModule;
import com.fenbelix.edf.di.network.EnergyHubEligibilityMapper;
import com.fenbelix.edf.di.network.interceptor.OnBoardingStatusMapper;
import com.fenbelix.edf.di.tariff.DirectDebitSplitMapper;
import com.fenbelix.edf.di.tariff2.*;
import com.fenbelix.edf.domain.user.login.usecase.*;
import com.fenbelix.edf.energyhub.eligibility.SmartDataVisEligibility;
import com.fenbelix.edf.g.w.injection.*;
import com.fenbelix.edf.network.ConnectivityChecker;
import com.fenbelix.edf.network.RequestRegistry;
import com.fenbelix.edf.notifications.repository.NotificationPreferenceDataSource;
import com.fenbelix.edf.payg.PaygAccountNumberLister;
import com.fenbelix.edf.payg.SplashStateResolver;
import com.fenbelix.edf.presentation.notifications.factories.NotificationPreferenceMapper;
import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.readings.mapper.AccountRequestMapper;
import com.fenbelix.edf.readings.mapper.SmartPreferenceMapper;
import com.fenbelix.edf.bills.mapping.BillsResponseMapper;
import com.fenbelix.edf.g.z.b.factory.session.DashboardStore;
import com.fenbelix.edf.topup.model.mapper.*;
import com.fenbelix.edf.user.remote.CustomerActivityReporter;
import com.fenbelix.edf.user.remote.EdfApiRepository;
import com.fenbelix.edf.user.remote.PasswordChanger;
import com.fenbelix.edf.user.remote.VerificationCodeSender;
import com.fenbelix.edf.util2.JwtDecoder;
import com.fenbelix.edf.view.init.InitTestApp;
import com.fenbelix.edf.view.login.biometrics.flow.FingerprintProviderImpl;
import com.fenbelix.edf.view.main.MainActivity;
import com.fenbelix.edf.view.main.MainViewModel;
import com.fenbelix.edf.view.onboarding.OnboardingFragment;
import com.fenbelix.edf.view.onboarding.OnboardingViewModel;
import com.google.gson.Gson;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import okhttp3.OkHttpClient;
import org.joda.time.format.DateTimeFormat;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * InitTestApp with MainActivity too: its SplashFragment gets a SplashViewModel built from the app's
 * own use cases, repositories and ServiceModule, behind the hidden strings as InitTestApp is. Cognito
 * is the sign-in stand-in (stubs/), and the customer API (premises) is the test's server at {@link #apiUrl}.
 */
public class SplashTestApp extends InitTestApp {
    static String apiUrl;

    final Gson gson = new Gson();
    final ServiceModule services = new ServiceModule();
    private final AppCredentialsProvider credentials = () -> gson.fromJson("{\"cognito\":{"
            + "\"application\":{\"client-id\":\"app\",\"pool-id\":\"eu-west-1_app\",\"username\":\"edf-app\",\"password\":\"app\"},"
            + "\"customer\":{\"client-id\":\"customer\",\"pool-id\":\"eu-west-1_customer\"}},"
            + "\"edf\":{\"base-url\":\"" + apiUrl + "\",\"polling-url\":\"" + apiUrl + "\",\"api-key\":\"key\"}}", AppCredentials.class);

    /** The preferences file, under a name of the test's own (the app's is a hidden string). */
    SharedPreferences preferences() {
        return getSharedPreferences("edf-test", Context.MODE_PRIVATE);
    }

    BiometricStore biometrics() {
        return new PreferencesModule().provideBiometricSettingsStore(preferences(), new FingerprintProviderImpl(this, logger));
    }

    private UserCognitoApiService customers;

    /**
     * The customer pool's service, one for the app: the SDK encrypts the tokens it stores with the
     * AndroidKeyStore, which Robolectric lacks, so the pool keeps the signed-in customer in memory.
     */
    UserCognitoApiService customers() {
        if (customers == null) {
            CognitoUserPoolProvider pool = services.provideCognitoUserPoolProvider2(this, credentials);
            pool.getInstance().setPersistenceEnabled(false);
            customers = new UserCognitoApiService(gson, pool, logger);
        }
        return customers;
    }

    @Override
    protected void addActivityInjectors(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities) {
        activities.put(MainActivity.class, injector((MainActivity activity) -> {
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new HashMap<>();
            fragments.put(SplashFragment.class, fragment(f -> {
                ((SplashFragment) f).fingerprintFlow = UtilModule.provideFingerprintFlow(logger, new FingerprintProviderImpl(this, logger));
                return splashViewModel();
            }));
            fragments.put(OnboardingFragment.class, fragment(f -> new OnboardingViewModel(this, logger, schedulers)));
            injectActivity(activity, new MainViewModel(this, logger, schedulers), fragments);
        }));
    }

    private SplashViewModel splashViewModel() {
        SharedPreferences preferences = preferences();
        ConnectivityChecker network = connectivity();
        UserCognitoApiService customers = customers();
        DeviceCognitoApiService device = new DeviceCognitoApiService(gson, services.provideCognitoUserPoolProvider(this, credentials), credentials);
        JwtDecoder jwt = new JwtDecoder(gson, new Base64CodecImpl());
        Authenticator authenticator = new Authenticator(network, device, customers, jwt, schedulers);
        RetrofitProvider retrofit = ServiceModule.provideRetrofitProvider(
                new Retrofit.Builder().addCallAdapterFactory(RxJava2CallAdapterFactory.create()),
                ServiceModule.provideStringProvider(credentials),
                ServiceModule.provideConverterFactory(GsonConverterFactory.create(gson), gson),
                ServiceModule.provideOkHttpClient(new OkHttpClient.Builder(), new ApiKeyInterceptor(credentials)));
        ApiServiceProvider api = ServiceModule.provideApiServiceProvider(retrofit);
        EdfApiRepository edf = new EdfApiRepository(authenticator, api, new PollingApiServiceProviderImpl(retrofit), jwt, gson);

        DashboardStore store = new DashboardStore();
        RequestRegistry registry = new RequestRegistry();
        DateFormatter dates = new DateFormatter(new DateTimeProvider(), DateTimeFormat.forPattern(UtilModule.provideDatePattern()));
        RequestStatusMapper status = new RequestStatusMapper();
        PremiseRepository premises = services.provideAccountRepository(edf, store, new PremiseMapper(dates),
                new AccountsStatusMapper(new ContractLocalMapper(new SmartMeterTypeChecker(), new FuelDivisionMapper(),
                        new MeterReadStatusMapper(new AcquisitionStatusMapper(), dates), new ContractStatusMapper()),
                        new BankDetailsMapper(), new AccountBalanceTypeMapper(), new MarketingPreferenceLocalMapper(),
                        new MarketingConsentLocalMapper(), new TitleCodeMapper(), new AddressMapper(), new DabMasterDetailMapper(), dates),
                new ContactPreferencesMapper(new MarketingConsentValueMapper()), new SmartMeterPreferencesMapper(),
                new PreferencesRequestMapper(), new BillsHistoryResponseMapper(),
                new TariffResponseMapper(new ContractTariffToLocalMapper(), new AccountTariffToLocalMapper(), new ContractTariffConsolidator()),
                new TariffLocalToUIModelMapper(getResources()),
                new DirectDebitSplitAmountResponseMapper(new ContractDirectDebitSplitAmountToLocalMapper(),
                        new AccountDirectDebitSplitAmountToLocalMapper(), new ContractDirectDebitSplitAmountConsolidator()),
                new DirectDebitSplitMapper(), registry, new ReadAdhocMeterMapper(status), new CreateAdhocBalanceMapper(status),
                new UpdateAdhocMapper(status), new EnergyHubEligibilityMapper(new OnBoardingStatusMapper()));
        PremiseResultSource premiseResults = new PremiseResultSource(premises);
        DashboardRepository dashboard = services.provideMeterRepository(edf, store, premises, new AccountRequestMapper(),
                new MeterSearchResponseMapper(), new NextBestActionResponseMapper(), registry, new BillsResponseMapper(), new SmartPreferenceMapper());

        SelectedPremiseProvider selectedPremise = new SelectedPremiseProvider(premises);
        SelectedAccountProvider selectedAccount = new SelectedAccountProvider(selectedPremise);
        SelectedPremiseAccountsRepository accounts = new SelectedPremiseAccountsRepository(selectedPremise, premises,
                new SmartDataVisEligibility(premises, selectedPremise, selectedAccount));
        PremiseSelectUseCase selectPremise = new PremiseSelectUseCase(premises);
        NavigationAnalyticsUseCase navigation = new NavigationAnalyticsUseCase(premiseResults, new AccountSummaryUseCase(accounts, authenticator),
                selectPremise, accounts, new PaygAccountNumberLister(accounts), new ResetMeterReadingUseCase(dashboard));
        NotificationPreferenceDataSource notifications = services.provideNotificationsRepository(edf, new NotificationPreferenceMapper(), preferences, gson);
        BiometricStore biometrics = biometrics();
        SetFingerprintEnabledUseCase setFingerprintEnabled = new SetFingerprintEnabledUseCase(biometrics);

        return new SplashViewModel(this, logger, schedulers,
                new IsUserLoggedInUseCase(services.provideCardPaymentRepository(
                        services.provideUserRepository(network, device, customers, api, gson, secrets(apiUrl)),
                        services.provideAuthRepository(network, device, customers, schedulers), new PasswordChanger(customers))),
                new IsFingerprintCompatibleUseCase(biometrics), new IsFingerprintEnabledUseCase(biometrics), setFingerprintEnabled,
                premiseResults,
                new AutoSelectPremiseUseCase(selectPremise, navigation),
                new EmailVerificationCodeUseCase(new GetEmailVerificationCodeRepository(new VerificationCodeSender(customers)),
                        new IsEmailVerifiedUseCase(premises)),
                notifications,
                new CoronavirusPreferences(preferences),
                new CustomerActivityUseCase(new CustomerActivityRepository(new CustomerActivityReporter(authenticator, api, gson), premises)),
                new LogoutUseCase(premises, customers, dashboard, setFingerprintEnabled, new SetShouldShowFingerprintPromptUseCase(biometrics),
                        services.provideTopupRepository(preferences, gson)),
                withoutConstructor(PremiseAnalyticsUseCase.class),
                navigation,
                new SplashStateResolver(notifications));
    }

    /**
     * PremiseAnalyticsUseCase sets Firebase user properties, and only when a notification picks the
     * account: not on the routes tested here. Its FirebaseAnalytics can't be had in this build (the
     * libraries lack the measurement implementation, com.google.android.gms.measurement.internal.zzhy,
     * so the class does not load), so the use case is allocated without running its constructor.
     */
    @SuppressWarnings("unchecked")
    private static <T> T withoutConstructor(Class<T> type) {
        try {
            Field field = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            return (T) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, type);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
