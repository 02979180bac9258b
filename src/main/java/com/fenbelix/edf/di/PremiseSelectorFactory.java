/*
 * Wraps a PremiseSelectorViewModel in a SingleViewModelFactory via
 * ViewModelFactories.wrapPremiseSelector, and throws NullPointerException if the wrapper is null.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.PremiseSelectorViewModel;

public final class PremiseSelectorFactory implements dagger.internal.Factory<SingleViewModelFactory<PremiseSelectorViewModel>> {
  @Override
  public SingleViewModelFactory<PremiseSelectorViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<PremiseSelectorViewModel> providePremiseSelector(
      PremiseSelectorViewModel viewModel) {
    SingleViewModelFactory<PremiseSelectorViewModel> factory = ViewModelFactories.wrapPremiseSelector(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
