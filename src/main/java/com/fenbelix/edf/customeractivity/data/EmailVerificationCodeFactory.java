/*
 * Builds RequestEmailVerificationUseCase objects around a GetEmailVerificationCodeRepository
 * obtained lazily through a Provider. create() is the static entry point that wraps a provider in
 * this factory. provideInstance lets callers build one use case directly, without a factory
 * object.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.data.remote.GetEmailVerificationCodeRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class EmailVerificationCodeFactory implements Factory<RequestEmailVerificationUseCase> {
  private final Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider;

  public EmailVerificationCodeFactory(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider) {
    this.getEmailVerificationCodeRepositoryProvider = getEmailVerificationCodeRepositoryProvider;
  }

  @Override
  public RequestEmailVerificationUseCase get() {
    return provideInstance(getEmailVerificationCodeRepositoryProvider);
  }

  public static EmailVerificationCodeFactory create(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider) {
    return new EmailVerificationCodeFactory(getEmailVerificationCodeRepositoryProvider);
  }

  public static RequestEmailVerificationUseCase provideInstance(
      Provider<GetEmailVerificationCodeRepository> getEmailVerificationCodeRepositoryProvider) {
    // The repository is pulled from the provider on each call, so if that provider hands out new
    // objects each time, two use cases built here will not share a repository.
    return new RequestEmailVerificationUseCase(getEmailVerificationCodeRepositoryProvider.get());
  }
}
