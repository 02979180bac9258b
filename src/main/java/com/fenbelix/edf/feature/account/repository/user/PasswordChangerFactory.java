/*
 * Builds PasswordChanger objects, each constructed with a UserCognitoApiService fetched from the
 * stored Provider when the call runs; nothing is cached, so each get yields a new PasswordChanger.
 */
package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.user.remote.PasswordChanger;

public final class PasswordChangerFactory implements dagger.internal.Factory<PasswordChanger> {
  private final javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider;

  public PasswordChangerFactory(javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  public static PasswordChangerFactory create(javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new PasswordChangerFactory(userCognitoApiServiceProvider);
  }

  public static PasswordChanger newInstance(
      javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    // The service is resolved here, not when the factory is made, so a failing Provider surfaces
    // on get.
    return new PasswordChanger(userCognitoApiServiceProvider.get());
  }

  @Override
  public PasswordChanger get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
