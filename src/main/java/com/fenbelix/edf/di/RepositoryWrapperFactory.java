/*
 * Produces a SingleViewModelFactory around a PaygHubStubViewModel, not around a repository type.
 * get pulls the view model from the provider, and provide wraps it through
 * ViewModelFactories.wrapPaygHubStub.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.h.c0.payghub.PaygHubStubViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryWrapperFactory
    implements Factory<SingleViewModelFactory<PaygHubStubViewModel>> {

  private final Provider<PaygHubStubViewModel> viewModelProvider;

  public RepositoryWrapperFactory(Provider<PaygHubStubViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Throws NullPointerException with the given message if wrapPaygHubStub returns null.
   */
  public static SingleViewModelFactory<PaygHubStubViewModel> provide(
      PaygHubStubViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapPaygHubStub(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<PaygHubStubViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
