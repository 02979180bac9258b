/*
 * Produces UpdateUserEmailUseCase instances from an UpdateUserDataRepository provider,
 * constructing a new use case on each get() or direct provideInstance call.
 */
package com.fenbelix.edf.customeractivity.data;

import com.fenbelix.edf.data.remote.UpdateUserDataRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserDataUpdateFactory implements Factory<UpdateUserEmailUseCase> {
  /**
   * The only dependency; it is final and set once in the constructor.
   */
  private final Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider;

  public UserDataUpdateFactory(
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider) {
    this.updateUserDataRepositoryProvider = updateUserDataRepositoryProvider;
  }

  @Override
  public UpdateUserEmailUseCase get() {
    return provideInstance(updateUserDataRepositoryProvider);
  }

  public static UserDataUpdateFactory create(
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider) {
    return new UserDataUpdateFactory(updateUserDataRepositoryProvider);
  }

  public static UpdateUserEmailUseCase provideInstance(
      Provider<UpdateUserDataRepository> updateUserDataRepositoryProvider) {
    // The use case receives whatever object the user-data update provider returns at the moment of
    // this call.
    return new UpdateUserEmailUseCase(updateUserDataRepositoryProvider.get());
  }
}
