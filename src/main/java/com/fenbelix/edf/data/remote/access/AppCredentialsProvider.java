package com.fenbelix.edf.data.remote.access;

/**
 * Gives the decoded app credentials; read as {@code getAppCredentials()} or, from Kotlin, as
 * {@code appCredentials}.
 */
public interface AppCredentialsProvider {
  /**
   * Read on every use by its callers, so new credentials apply at once.
   */
  AppCredentials getAppCredentials();
}
