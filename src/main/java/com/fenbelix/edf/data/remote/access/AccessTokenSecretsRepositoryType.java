package com.fenbelix.edf.data.remote.access;

import io.reactivex.Single;

/**
 * The app's configuration from AWS Secrets Manager. init() fetches it; the getters give the values
 * of the last successful fetch.
 */
public interface AccessTokenSecretsRepositoryType extends AppCredentialsProvider {
  /**
   * Subscribe and wait for this before reading any getter.
   */
  Single<AccessTokenSecrets> init();

  AppConfiguration getAppConfiguration();

  PhoneNumbers getPhoneNumbers();

  Urls getUrls();
}
