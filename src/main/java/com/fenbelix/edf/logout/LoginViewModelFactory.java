/*
 * Builds LogoutUseCase objects from six dependencies: PremiseRepository, UserCognitoApiService,
 * DashboardRepository, SetFingerprintEnabledUseCase, SetShouldShowFingerprintPromptUseCase and
 * TopupRepositoryType. The public constructor and the static create differ only in call style;
 * both just record the providers. All resolution sits in the static provide, and get forwards the
 * stored providers to it. Callers that already hold providers can therefore skip the factory
 * object and call provide directly.
 */
package com.fenbelix.edf.logout;

import com.fenbelix.edf.di.tariff2.PremiseRepository;
import com.fenbelix.edf.readings.DashboardRepository;
import com.fenbelix.edf.data.payg.topup.TopupRepositoryType;
import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase;
import com.fenbelix.edf.domain.user.login.usecase.SetShouldShowFingerprintPromptUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for LogoutUseCase despite its name; it holds one provider per constructor
 * argument and resolves them only when an instance is requested.
 */
public final class LoginViewModelFactory implements Factory<LogoutUseCase> {
  /**
   * This provider supplies the PremiseRepository that fills the first LogoutUseCase constructor
   * slot.
   */
  private final Provider<PremiseRepository> premiseRepositoryProvider;

  /**
   * This provider supplies the UserCognitoApiService for the second constructor slot.
   */
  private final Provider<UserCognitoApiService> cognitoServiceProvider;

  /**
   * This provider supplies a DashboardRepository for the third slot; go by this type rather than
   * the field name.
   */
  private final Provider<DashboardRepository> apiClientProvider;

  /**
   * This provider supplies SetFingerprintEnabledUseCase for the fourth slot, whatever the field
   * name suggests.
   */
  private final Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider;

  /**
   * This provider supplies SetShouldShowFingerprintPromptUseCase for the fifth slot.
   */
  private final Provider<SetShouldShowFingerprintPromptUseCase> logoutUseCaseProvider;

  /**
   * This provider supplies the TopupRepositoryType for the sixth and last slot.
   */
  private final Provider<TopupRepositoryType> topupRepositoryProvider;

  /**
   * The constructor stores providers without calling them, so building the factory creates none of
   * the dependencies.
   */
  public LoginViewModelFactory(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserCognitoApiService> cognitoServiceProvider,
      Provider<DashboardRepository> apiClientProvider,
      Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
      Provider<SetShouldShowFingerprintPromptUseCase> logoutUseCaseProvider,
      Provider<TopupRepositoryType> topupRepositoryProvider) {

    this.premiseRepositoryProvider = premiseRepositoryProvider;
    this.cognitoServiceProvider = cognitoServiceProvider;
    this.apiClientProvider = apiClientProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.topupRepositoryProvider = topupRepositoryProvider;
  }

  @Override
  public LogoutUseCase get() {
    // Each call builds a new LogoutUseCase, so this factory itself never caches or shares an
    // instance.
    return provide(
        premiseRepositoryProvider,
        cognitoServiceProvider,
        apiClientProvider,
        loginUseCaseProvider,
        logoutUseCaseProvider,
        topupRepositoryProvider);
  }

  /**
   * create returns a new factory on each call and, like the constructor, resolves nothing.
   */
  public static LoginViewModelFactory create(
      Provider<PremiseRepository> premiseRepositoryProvider,
      Provider<UserCognitoApiService> cognitoServiceProvider,
      Provider<DashboardRepository> apiClientProvider,
      Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
      Provider<SetShouldShowFingerprintPromptUseCase> logoutUseCaseProvider,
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
   * provide calls get exactly once on each provider per invocation, in the listed order. If one
   * provider throws, the providers after it are not called and no LogoutUseCase is returned.
   */
  public static LogoutUseCase provide(
        Provider<PremiseRepository> premiseRepositoryProvider,
        Provider<UserCognitoApiService> cognitoServiceProvider,
        Provider<DashboardRepository> apiClientProvider,
        Provider<SetFingerprintEnabledUseCase> loginUseCaseProvider,
        Provider<SetShouldShowFingerprintPromptUseCase> logoutUseCaseProvider,
        Provider<TopupRepositoryType> topupRepositoryProvider) {

    // Argument order must match the LogoutUseCase constructor exactly; several parameters differ
    // only by type, so a swap breaks compilation rather than silently miswiring.
    return new LogoutUseCase(
        premiseRepositoryProvider.get(),
        cognitoServiceProvider.get(),
        apiClientProvider.get(),
        loginUseCaseProvider.get(),
        logoutUseCaseProvider.get(),
        topupRepositoryProvider.get());
  }
}
