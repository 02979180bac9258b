/*
 * Creates a ForgotPasswordViewModel from five providers: the shared Application, AppLogger and
 * SchedulerProvider trio, then a ForgotPasswordUseCase and an EmailValidator. The constructor and
 * create keep the providers unresolved. get() forwards them to newInstance, which resolves each
 * one and passes the values by position. No instance is retained, so every get() makes a new view
 * model with freshly fetched dependencies.
 */
package com.fenbelix.edf.view.login.forgotpassword;

import android.app.Application;

import com.fenbelix.edf.core.AppLogger;
import com.fenbelix.edf.core.SchedulerProvider;
import com.fenbelix.edf.injection.factory.flow.EmailValidator;
import com.fenbelix.edf.domain.user.login.usecase.ForgotPasswordUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ForgotPasswordViewModelFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppLogger> appPreferencesProvider;

  private final Provider<SchedulerProvider> appNavigatorProvider;

  /**
   * Supplies the view model's fourth constructor argument.
   */
  private final Provider<ForgotPasswordUseCase> resetPasswordUseCaseProvider;

  /**
   * Yields the EmailValidator, passed fifth and last.
   */
  private final Provider<EmailValidator> resetPasswordApiProvider;

  public ForgotPasswordViewModelFactory(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<ForgotPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<EmailValidator> resetPasswordApiProvider) {
    this.applicationProvider = applicationProvider;
    this.appPreferencesProvider = appPreferencesProvider;
    this.appNavigatorProvider = appNavigatorProvider;
    this.resetPasswordUseCaseProvider = resetPasswordUseCaseProvider;
    this.resetPasswordApiProvider = resetPasswordApiProvider;
  }

  @Override
  public ForgotPasswordViewModel get() {
    // Hands over the providers themselves, so resolution happens inside newInstance on each call.
    return newInstance(applicationProvider, appPreferencesProvider, appNavigatorProvider, resetPasswordUseCaseProvider, resetPasswordApiProvider);
  }

  public static ForgotPasswordViewModelFactory create(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<ForgotPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<EmailValidator> resetPasswordApiProvider) {
    return new ForgotPasswordViewModelFactory(applicationProvider, appPreferencesProvider, appNavigatorProvider, resetPasswordUseCaseProvider, resetPasswordApiProvider);
  }

  public static ForgotPasswordViewModel newInstance(
      Provider<Application> applicationProvider,
      Provider<AppLogger> appPreferencesProvider,
      Provider<SchedulerProvider> appNavigatorProvider,
      Provider<ForgotPasswordUseCase> resetPasswordUseCaseProvider,
      Provider<EmailValidator> resetPasswordApiProvider) {
    // The five get() calls run left to right. If the use case or validator provider throws, no
    // view model is built and the exception propagates out of get().
    return new ForgotPasswordViewModel(applicationProvider.get(), appPreferencesProvider.get(), appNavigatorProvider.get(), resetPasswordUseCaseProvider.get(), resetPasswordApiProvider.get());
  }
}
