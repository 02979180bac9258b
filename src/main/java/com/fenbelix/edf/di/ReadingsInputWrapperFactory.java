/*
 * Supplies a SingleViewModelFactory for a MeterInputViewModel: get resolves the view model from
 * its provider, and provide wraps it with ViewModelFactories.wrapReadingsInput.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.input.MeterInputViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReadingsInputWrapperFactory
    implements Factory<SingleViewModelFactory<MeterInputViewModel>> {

  private final Provider<MeterInputViewModel> viewModelProvider;

  public ReadingsInputWrapperFactory(Provider<MeterInputViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static, so a resolved view model can be wrapped directly; a null from wrapReadingsInput
   * becomes a NullPointerException with the given message.
   */
  public static SingleViewModelFactory<MeterInputViewModel> provide(MeterInputViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapReadingsInput(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<MeterInputViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
