/*
 * Creates EmailVerificationCodeUseCase instances that combine the email verification code
 * repository with an IsEmailVerifiedUseCase. Both arrive as Providers and are read only inside
 * provideInstance, so each get() builds a new use case. VerificationCodeFactory is a Dagger
 * Factory of IsEmailVerifiedUseCase, and therefore a Provider of it, so it can be passed as the
 * second argument and chain the two factories.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.data.remote.GetEmailVerificationCodeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailVerificationPresenterFactory implements Factory<EmailVerificationCodeUseCase> {
  private final Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider;

  private final Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider;

  public EmailVerificationPresenterFactory(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider,
      Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider) {
    this.getEmailVerificationCodeRepositoryProvider = getEmailVerificationCodeRepositoryProvider;
    this.isEmailVerifiedUseCaseProvider = isEmailVerifiedUseCaseProvider;
  }

  @Override
  public EmailVerificationCodeUseCase get() {
    return provideInstance(getEmailVerificationCodeRepositoryProvider, isEmailVerifiedUseCaseProvider);
  }

  public static EmailVerificationPresenterFactory create(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider,
      Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider) {
    return new EmailVerificationPresenterFactory(getEmailVerificationCodeRepositoryProvider, isEmailVerifiedUseCaseProvider);
  }

  public static EmailVerificationCodeUseCase provideInstance(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider,
      Provider<IsEmailVerifiedUseCase> isEmailVerifiedUseCaseProvider) {
    // The repository is fetched before the IsEmailVerifiedUseCase, matching the constructor's
    // parameter order; this factory caches neither result.
    return new EmailVerificationCodeUseCase(getEmailVerificationCodeRepositoryProvider.get(), isEmailVerifiedUseCaseProvider.get());
  }
}
