/*
 * Wraps a MainViewModel in a SingleViewModelFactory using ViewModelModule.provideMainViewModel,
 * and null-checks the wrapper before returning it.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.main.MainViewModel;

public final class MainFactory implements dagger.internal.Factory<SingleViewModelFactory<MainViewModel>> {
  @Override
  public SingleViewModelFactory<MainViewModel> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<MainViewModel> provideMain(MainViewModel viewModel) {
    SingleViewModelFactory<MainViewModel> factory = ViewModelModule.provideMainViewModel(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
