package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;

/**
 * get() resolves the API service provider again each time, so each caller gets its own
 * UserAttributeUpdater.
 */
public final class UserAttributeUpdaterFactory implements h.b.c<UserAttributeUpdater> {
  private final j.a.a<UserCognitoApiService> userCognitoApiServiceProvider;

  public UserAttributeUpdaterFactory(j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  public static UserAttributeUpdaterFactory create(j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new UserAttributeUpdaterFactory(userCognitoApiServiceProvider);
  }

  public static UserAttributeUpdater newInstance(
      j.a.a<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new UserAttributeUpdater(userCognitoApiServiceProvider.get());
  }

  @Override
  public UserAttributeUpdater get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
