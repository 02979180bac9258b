/*
 * Builds VerificationCodeSender objects around a UserCognitoApiService fetched from the stored
 * Provider on each get call, returning a new sender each time.
 */
package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.user.remote.VerificationCodeSender;

public final class VerificationCodeSenderFactory implements dagger.internal.Factory<VerificationCodeSender> {
  private final javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider;

  public VerificationCodeSenderFactory(javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  /**
   * Static form of the constructor; it stores the Provider without calling it.
   */
  public static VerificationCodeSenderFactory create(
      javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new VerificationCodeSenderFactory(userCognitoApiServiceProvider);
  }

  public static VerificationCodeSender newInstance(
      javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    // If the Provider throws, the exception passes out of get and no sender is built.
    return new VerificationCodeSender(userCognitoApiServiceProvider.get());
  }

  @Override
  public VerificationCodeSender get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
