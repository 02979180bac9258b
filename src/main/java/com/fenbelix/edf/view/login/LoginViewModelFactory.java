/*
 * Builds a LoginPresenter from nineteen providers. The constructor and the static create both just
 * store the providers. get() hands them to the static newInstance, which calls get() on each one
 * in declared order and passes the results by position to the LoginPresenter constructor. Nothing
 * is cached, so every get() yields a new presenter and asks every provider again. The first three
 * inputs, Application, AppLogger and SchedulerProvider, come first in the same order as in the
 * other factories here, and the LogoutUseCase provider also feeds UnsupportedViewModelFactory.
 */
package com.fenbelix.edf.view.login;

import android.app.Application;

import com.google.gson.Gson;
import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.analytics.tracking.PremiseAnalyticsUseCase;
import com.fenbelix.edf.customeractivity.data.EmailVerificationCodeUseCase;
import com.fenbelix.edf.core.user.logout.LogoutUseCase;
import com.fenbelix.edf.customeractivity.usecase.CustomerActivityUseCase;
import com.fenbelix.edf.payg.PaygAccountNumberLister;
import com.fenbelix.edf.premise.payment.PremisePayTypeChecker;
import com.fenbelix.edf.g.w.injection.PremiseResultSource;
import com.fenbelix.edf.g.w.injection.ResetContractStatusUseCase;
import com.fenbelix.edf.g.w.injection.ResetEnergyHubUseCase;
import com.fenbelix.edf.di.preferences.LoginAttemptTracker;
import com.fenbelix.edf.domain.user.login.usecase.AutoSelectPremiseUseCase;
import com.fenbelix.edf.domain.user.login.usecase.GetAndResetFingerprintPromptUseCase;
import com.fenbelix.edf.domain.user.login.usecase.LoginUseCase;
import com.fenbelix.edf.domain.user.login.usecase.SetFingerprintEnabledUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Typed as Factory of LoginPresenter, so whatever uses it as a Provider receives LoginPresenter
 * objects.
 */
public final class LoginViewModelFactory implements Factory<LoginPresenter> {
  /**
   * Supplies the Application, the presenter's first argument.
   */
  private final Provider<Application> applicationProvider;

  /**
   * Yields an AppLogger, the second argument; for every field here, the Provider type parameter,
   * not the field name, says what is supplied.
   */
  private final Provider<AppLogger> appPreferencesProvider;

  /**
   * Yields the SchedulerProvider, the third argument.
   */
  private final Provider<SchedulerProvider> appNavigatorProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Yields a LogoutUseCase, the sixth argument; UnsupportedViewModelFactory takes a provider of
   * the same type.
   */
  private final Provider<LogoutUseCase> authTokenStoreProvider;

  private final Provider<CustomerActivityUseCase> sessionStoreProvider;

  private final Provider<GetAndResetFingerprintPromptUseCase> credentialsUseCaseProvider;

  private final Provider<SetFingerprintEnabledUseCase> biometricLoginUseCaseProvider;

  private final Provider<ResetContractStatusUseCase> loginApiProvider;

  private final Provider<ResetEnergyHubUseCase> biometricApiProvider;

  private final Provider<PremiseResultSource> sessionApiProvider;

  private final Provider<AutoSelectPremiseUseCase> saveLoginUseCaseProvider;

  private final Provider<EmailVerificationCodeUseCase> userRepositoryProvider;

  private final Provider<PremiseAnalyticsUseCase> deviceRepositoryProvider;

  private final Provider<PremisePayTypeChecker> settingsStoreProvider;

  private final Provider<LoginAttemptTracker> analyticsTrackerProvider;

  private final Provider<PaygAccountNumberLister> accountApiProvider;

  /**
   * A plain String provider, passed as the nineteenth and last argument. Only the type is declared
   * here, so the binding wired to this slot decides which string the presenter receives.
   */
  private final Provider<String> baseUrlProvider;

  /**
   * Only stores the references and calls no provider, so a missing or failing dependency shows up
   * at the first get(). A null provider surfaces there as a NullPointerException.
   */
  public LoginViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<Gson> gsonProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> authTokenStoreProvider,
      Provider<CustomerActivityUseCase> sessionStoreProvider,
      Provider<GetAndResetFingerprintPromptUseCase> credentialsUseCaseProvider,
      Provider<SetFingerprintEnabledUseCase> biometricLoginUseCaseProvider,
      Provider<ResetContractStatusUseCase> loginApiProvider,
      Provider<ResetEnergyHubUseCase> biometricApiProvider,
      Provider<PremiseResultSource> sessionApiProvider,
      Provider<AutoSelectPremiseUseCase> saveLoginUseCaseProvider,
      Provider<EmailVerificationCodeUseCase> userRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> deviceRepositoryProvider,
      Provider<PremisePayTypeChecker> settingsStoreProvider,
      Provider<LoginAttemptTracker> analyticsTrackerProvider,
      Provider<PaygAccountNumberLister> accountApiProvider,
      Provider<String> baseUrlProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.gsonProvider = gsonProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.authTokenStoreProvider = authTokenStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.credentialsUseCaseProvider = credentialsUseCaseProvider;
    this.biometricLoginUseCaseProvider = biometricLoginUseCaseProvider;
    this.loginApiProvider = loginApiProvider;
    this.biometricApiProvider = biometricApiProvider;
    this.sessionApiProvider = sessionApiProvider;
    this.saveLoginUseCaseProvider = saveLoginUseCaseProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.accountApiProvider = accountApiProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  @Override
  public LoginPresenter get() {
    // Passes the providers rather than their values, so each call resolves all nineteen again and
    // builds a separate LoginPresenter.
    return newInstance(applicationProvider, appPreferencesProvider, appNavigatorProvider, gsonProvider, loginUseCaseProvider, authTokenStoreProvider, sessionStoreProvider, credentialsUseCaseProvider, biometricLoginUseCaseProvider, loginApiProvider, biometricApiProvider, sessionApiProvider, saveLoginUseCaseProvider, userRepositoryProvider, deviceRepositoryProvider, settingsStoreProvider, analyticsTrackerProvider, accountApiProvider, baseUrlProvider);
  }

  /**
   * Static equivalent of the constructor. It takes the same nineteen providers in the same order
   * and returns a factory that has resolved none of them.
   */
  public static LoginViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<Gson> gsonProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> authTokenStoreProvider,
      Provider<CustomerActivityUseCase> sessionStoreProvider,
      Provider<GetAndResetFingerprintPromptUseCase> credentialsUseCaseProvider,
      Provider<SetFingerprintEnabledUseCase> biometricLoginUseCaseProvider,
      Provider<ResetContractStatusUseCase> loginApiProvider,
      Provider<ResetEnergyHubUseCase> biometricApiProvider,
      Provider<PremiseResultSource> sessionApiProvider,
      Provider<AutoSelectPremiseUseCase> saveLoginUseCaseProvider,
      Provider<EmailVerificationCodeUseCase> userRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> deviceRepositoryProvider,
      Provider<PremisePayTypeChecker> settingsStoreProvider,
      Provider<LoginAttemptTracker> analyticsTrackerProvider,
      Provider<PaygAccountNumberLister> accountApiProvider,
      Provider<String> baseUrlProvider) {
    return new LoginViewModelFactory(applicationProvider, appPreferencesProvider, appNavigatorProvider, gsonProvider, loginUseCaseProvider, authTokenStoreProvider, sessionStoreProvider, credentialsUseCaseProvider, biometricLoginUseCaseProvider, loginApiProvider, biometricApiProvider, sessionApiProvider, saveLoginUseCaseProvider, userRepositoryProvider, deviceRepositoryProvider, settingsStoreProvider, analyticsTrackerProvider, accountApiProvider, baseUrlProvider);
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried from applicationProvider
   * through baseUrlProvider. If one throws, those after it are not queried, no presenter is made,
   * and the exception reaches the caller of get().
   */
  public static LoginPresenter newInstance(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<Gson> gsonProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LogoutUseCase> authTokenStoreProvider,
      Provider<CustomerActivityUseCase> sessionStoreProvider,
      Provider<GetAndResetFingerprintPromptUseCase> credentialsUseCaseProvider,
      Provider<SetFingerprintEnabledUseCase> biometricLoginUseCaseProvider,
      Provider<ResetContractStatusUseCase> loginApiProvider,
      Provider<ResetEnergyHubUseCase> biometricApiProvider,
      Provider<PremiseResultSource> sessionApiProvider,
      Provider<AutoSelectPremiseUseCase> saveLoginUseCaseProvider,
      Provider<EmailVerificationCodeUseCase> userRepositoryProvider,
      Provider<PremiseAnalyticsUseCase> deviceRepositoryProvider,
      Provider<PremisePayTypeChecker> settingsStoreProvider,
      Provider<LoginAttemptTracker> analyticsTrackerProvider,
      Provider<PaygAccountNumberLister> accountApiProvider,
      Provider<String> baseUrlProvider) {
    // Values are matched to the LoginPresenter constructor purely by position. Adding or
    // reordering a dependency means changing the field list, the constructor, both static
    // signatures and this call in the same order.
    return new LoginPresenter(applicationProvider.get(), appPreferencesProvider.get(), appNavigatorProvider.get(), gsonProvider.get(), loginUseCaseProvider.get(), authTokenStoreProvider.get(), sessionStoreProvider.get(), credentialsUseCaseProvider.get(), biometricLoginUseCaseProvider.get(), loginApiProvider.get(), biometricApiProvider.get(), sessionApiProvider.get(), saveLoginUseCaseProvider.get(), userRepositoryProvider.get(), deviceRepositoryProvider.get(), settingsStoreProvider.get(), analyticsTrackerProvider.get(), accountApiProvider.get(), baseUrlProvider.get());
  }
}
