/*
 * Supplies a ContentHolder around a ReadConfirmationPresenter, produced by
 * ViewModelFactories.wrapReadConfirmation.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.readconfirmation.ReadConfirmationPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

/**
 * get() wraps the view model that its provider gives.
 */
public final class ReadConfirmationProvider implements Factory<ContentHolder<ReadConfirmationPresenter>> {
  /**
   * Resolved again on every get(); there is no static create here, so the constructor is the way
   * to build this factory.
   */
  private final Provider<ReadConfirmationPresenter> viewModelProvider;

  public ReadConfirmationProvider(Provider<ReadConfirmationPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public ContentHolder<ReadConfirmationPresenter> get() {
    return provideReadConfirmation(viewModelProvider.get());
  }

  public static ContentHolder<ReadConfirmationPresenter> provideReadConfirmation(
      ReadConfirmationPresenter input) {
    // A null return from wrapReadConfirmation raises NullPointerException with this message.
    return Preconditions.checkNotNull(ViewModelFactories.wrapReadConfirmation(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
