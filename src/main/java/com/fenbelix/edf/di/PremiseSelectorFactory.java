package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.PremiseSelectorViewModel;

/**
 * Binding for the premise selector view model factory; get is unsupported, so callers pass the
 * view model to the static method.
 */
public final class PremiseSelectorFactory implements h.b.c<SingleViewModelFactory<PremiseSelectorViewModel>> {
  @Override
  public SingleViewModelFactory<PremiseSelectorViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<PremiseSelectorViewModel> providePremiseSelector(
      PremiseSelectorViewModel viewModel) {
    SingleViewModelFactory<PremiseSelectorViewModel> factory = ViewModelFactories.wrapPremiseSelector(viewModel);
    // Throws if ViewModelFactories returns null.
    h.b.f_2.c(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
