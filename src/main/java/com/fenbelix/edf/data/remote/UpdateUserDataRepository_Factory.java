/*
 * Creates UpdateUserDataRepository objects around a UserAttributeUpdater obtained from an injected
 * Provider. The provider is resolved only inside get, through provideInstance, so each call builds
 * a new repository. newUpdateUserDataRepository builds one from an updater the caller already
 * holds.
 */
package com.fenbelix.edf.data.remote;

import com.fenbelix.edf.user.remote.UserAttributeUpdater;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateUserDataRepository_Factory implements Factory<UpdateUserDataRepository> {
  /**
   * Yields the UserAttributeUpdater passed as the repository's only constructor argument.
   */
  private final Provider<UserAttributeUpdater> updateUserAttributesRemoteSourceProvider;

  public UpdateUserDataRepository_Factory(
      Provider<UserAttributeUpdater> updateUserAttributesRemoteSourceProvider) {
    this.updateUserAttributesRemoteSourceProvider = updateUserAttributesRemoteSourceProvider;
  }

  @Override
  public UpdateUserDataRepository get() {
    // Reuses the static path for construction.
    return provideInstance(updateUserAttributesRemoteSourceProvider);
  }

  public static UpdateUserDataRepository_Factory create(
      Provider<UserAttributeUpdater> updateUserAttributesRemoteSourceProvider) {
    return new UpdateUserDataRepository_Factory(updateUserAttributesRemoteSourceProvider);
  }

  /** Proxies {@link UpdateUserDataRepository#UpdateUserDataRepository(UserAttributeUpdater)}. */
  public static UpdateUserDataRepository newUpdateUserDataRepository(
      UserAttributeUpdater updateUserAttributesRemoteSource) {
    // Skips the provider and hands the given updater straight to the constructor.
    return new UpdateUserDataRepository(updateUserAttributesRemoteSource);
  }

  public static UpdateUserDataRepository provideInstance(
      Provider<UserAttributeUpdater> updateUserAttributesRemoteSourceProvider) {
    // Calls the provider each time, so repositories built by successive calls may hold different
    // updaters.
    return new UpdateUserDataRepository(updateUserAttributesRemoteSourceProvider.get());
  }
}
