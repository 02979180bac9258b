/*
 * Wraps a PhotoActivityPresenter in a SingleViewModelFactory via
 * PhotoFlowModule.providePhotoActivityViewModel, and throws NullPointerException when that returns
 * null.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.activity.PhotoActivityPresenter;

public final class PhotoActivityFactory2 implements dagger.internal.Factory<SingleViewModelFactory<PhotoActivityPresenter>> {
  @Override
  public SingleViewModelFactory<PhotoActivityPresenter> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  /**
   * Takes a presenter the caller has already built and passes it through without a check, so a
   * null presenter is left for the module method to handle.
   */
  public static SingleViewModelFactory<PhotoActivityPresenter> providePhotoActivity(
      PhotoActivityPresenter viewModel) {
    SingleViewModelFactory<PhotoActivityPresenter> factory = PhotoFlowModule.providePhotoActivityViewModel(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
