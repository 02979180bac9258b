package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;

/**
 * Holds the API service provider and resolves it only when get() is called, creating a new
 * PasswordChanger each time.
 */
public final class PasswordChangerFactory implements h.b.c<PasswordChanger> {
  private final j.a.a<UserCognitoApiService> userCognitoApiServiceProvider;

  public PasswordChangerFactory(j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  public static PasswordChangerFactory create(j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new PasswordChangerFactory(userCognitoApiServiceProvider);
  }

  public static PasswordChanger newInstance(
      j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new PasswordChanger(userCognitoApiServiceProvider.get());
  }

  @Override
  public PasswordChanger get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
