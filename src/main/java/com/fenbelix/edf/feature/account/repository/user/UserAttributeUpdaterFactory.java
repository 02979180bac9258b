/*
 * Builds UserAttributeUpdater objects, each given a UserCognitoApiService obtained from the stored
 * Provider when get or newInstance runs; a new updater is returned per call.
 */
package com.fenbelix.edf.feature.account.repository.user;

import com.fenbelix.edf.data.remote.UserCognitoApiService;
import com.fenbelix.edf.user.remote.UserAttributeUpdater;

public final class UserAttributeUpdaterFactory implements dagger.internal.Factory<UserAttributeUpdater> {
  private final javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider;

  public UserAttributeUpdaterFactory(javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    this.userCognitoApiServiceProvider = userCognitoApiServiceProvider;
  }

  public static UserAttributeUpdaterFactory create(javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    return new UserAttributeUpdaterFactory(userCognitoApiServiceProvider);
  }

  public static UserAttributeUpdater newInstance(
      javax.inject.Provider<UserCognitoApiService> userCognitoApiServiceProvider) {
    // The service is resolved at build time, so each updater receives whatever the Provider
    // returns at that moment.
    return new UserAttributeUpdater(userCognitoApiServiceProvider.get());
  }

  @Override
  public UserAttributeUpdater get() {
    return newInstance(userCognitoApiServiceProvider);
  }
}
