/*
 * Wraps an AlreadyRegisteredViewModel in a SingleViewModelFactory. get resolves the view model
 * from its provider, and provide delegates the wrapping to the static
 * ActivityModule.provideAlreadyRegisteredViewModel rather than to ViewModelFactories.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlreadyRegisteredWrapperFactory
    implements Factory<SingleViewModelFactory<AlreadyRegisteredViewModel>> {

  private final Provider<AlreadyRegisteredViewModel> viewModelProvider;

  public AlreadyRegisteredWrapperFactory(Provider<AlreadyRegisteredViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Works without a factory instance when the view model is already in hand; a null from the
   * module method throws NullPointerException with the given message.
   */
  public static SingleViewModelFactory<AlreadyRegisteredViewModel> provide(
      AlreadyRegisteredViewModel viewModel) {
    return Preconditions.checkNotNull(
        ActivityModule.provideAlreadyRegisteredViewModel(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<AlreadyRegisteredViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
