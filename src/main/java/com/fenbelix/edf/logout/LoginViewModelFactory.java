package com.fenbelix.edf.logout;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for LoginRepository despite its name; it holds one provider per constructor
 * argument and resolves them only when an instance is requested.
 */
public final class LoginViewModelFactory implements Factory<LoginRepository> {
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  private final Provider<UserCognitoApiService> cognitoServiceProvider;

  private final Provider<DashboardRepository> apiClientProvider;

  /**
   * Typed as SetFingerprintEnabledUseCase although the field name says login use case; the type
   * decides what is injected.
   */
  private final Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<TopupRepositoryType> topupRepositoryProvider;

  public LoginViewModelFactory(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserCognitoApiService> cognitoServiceProvider,
      Provider<DashboardRepository> apiClientProvider,
      Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TopupRepositoryType> topupRepositoryProvider) {

    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.cognitoServiceProvider = cognitoServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topupRepositoryProvider = topupRepositoryProvider;
  }

  @Override
  public LoginRepository get() {
    // Each call builds a new LoginRepository, so this factory itself never caches or shares an
    // instance.
    return provide(
        premiseRepositoryProvider,
        cognitoServiceProvider,
        apiClientProvider,
        loginUseCaseProvider,
        logoutUseCaseProvider,
        topupRepositoryProvider);
  }

  public static LoginViewModelFactory create(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserCognitoApiService> cognitoServiceProvider,
      Provider<DashboardRepository> apiClientProvider,
      Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<TopupRepositoryType> topupRepositoryProvider) {

    return new LoginViewModelFactory(
        premiseRepositoryProvider,
        cognitoServiceProvider,
        apiClientProvider,
        loginUseCaseProvider,
        logoutUseCaseProvider,
        topupRepositoryProvider);
  }

  /**
   * Calls every provider's get in argument order, so a provider that fails stops construction
   * before later providers are asked.
   */
  public static LoginRepository provide(
        Provider<PremiseRepository> premiseRepositoryProvider,
        Provider<UserCognitoApiService> cognitoServiceProvider,
        Provider<DashboardRepository> apiClientProvider,
        Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
        Provider<LogoutUseCase> logoutUseCaseProvider,
        Provider<TopupRepositoryType> topupRepositoryProvider) {

    // Argument order must match the LoginRepository constructor exactly; several parameters differ
    // only by type, so a swap breaks compilation rather than silently miswiring.
    return new LoginRepository(
        premiseRepositoryProvider.get(),
        cognitoServiceProvider.get(),
        apiClientProvider.get(),
        loginUseCaseProvider.get(),
        logoutUseCaseProvider.get(),
        topupRepositoryProvider.get());
  }
}
