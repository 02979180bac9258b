package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;

/**
 * Defers resolving the API service until get(), which returns a new VerificationCodeSender on
 * every call.
 */
public final class VerificationCodeSenderFactory implements h.b.c<VerificationCodeSender> {
  private final j.a.a<UserCognitoApiService> userCognitoApiServiceProvider;

  public VerificationCodeSenderFactory(j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  public static VerificationCodeSenderFactory create(
      j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new VerificationCodeSenderFactory(userCognitoApiServiceProvider);
  }

  public static VerificationCodeSender newInstance(
      j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new VerificationCodeSender(userCognitoApiServiceProvider.get());
  }

  @Override
  public VerificationCodeSender get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
