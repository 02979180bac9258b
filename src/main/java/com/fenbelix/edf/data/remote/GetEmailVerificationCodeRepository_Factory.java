/*
 * Creates GetEmailVerificationCodeRepository objects around a VerificationCodeSender obtained from
 * an injected Provider. The provider is stored unresolved and asked for its value only when get
 * runs through provideInstance. Each call to get creates a new repository.
 * newGetEmailVerificationCodeRepository takes an already-resolved sender.
 */
package com.fenbelix.edf.data.remote;

import com.fenbelix.edf.user.remote.VerificationCodeSender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetEmailVerificationCodeRepository_Factory implements Factory<GetEmailVerificationCodeRepository> {
  /**
   * Supplies the VerificationCodeSender that the constructor receives under the parameter name
   * getAttributeVerificationCodeRemoteSource.
   */
  private final Provider<VerificationCodeSender> getAttributeVerificationCodeRemoteSourceProvider;

  public GetEmailVerificationCodeRepository_Factory(
      Provider<VerificationCodeSender> getAttributeVerificationCodeRemoteSourceProvider) {
    this.getAttributeVerificationCodeRemoteSourceProvider = getAttributeVerificationCodeRemoteSourceProvider;
  }

  @Override
  public GetEmailVerificationCodeRepository get() {
    // Delegates to the static path so both routes construct the repository the same way.
    return provideInstance(getAttributeVerificationCodeRemoteSourceProvider);
  }

  public static GetEmailVerificationCodeRepository_Factory create(
      Provider<VerificationCodeSender> getAttributeVerificationCodeRemoteSourceProvider) {
    return new GetEmailVerificationCodeRepository_Factory(getAttributeVerificationCodeRemoteSourceProvider);
  }

  /** Proxies {@link GetEmailVerificationCodeRepository#GetEmailVerificationCodeRepository(VerificationCodeSender)}. */
  public static GetEmailVerificationCodeRepository newGetEmailVerificationCodeRepository(
      VerificationCodeSender getAttributeVerificationCodeRemoteSource) {
    // Passes the caller's sender straight through without consulting any provider.
    return new GetEmailVerificationCodeRepository(getAttributeVerificationCodeRemoteSource);
  }

  public static GetEmailVerificationCodeRepository provideInstance(
      Provider<VerificationCodeSender> getAttributeVerificationCodeRemoteSourceProvider) {
    // Asks the provider for a sender on every call, so each repository gets whatever the provider
    // returns at that moment.
    return new GetEmailVerificationCodeRepository(getAttributeVerificationCodeRemoteSourceProvider.get());
  }
}
