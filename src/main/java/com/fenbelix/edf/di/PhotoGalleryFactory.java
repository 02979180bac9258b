/*
 * Wraps a GalleryPresenter in a SingleViewModelFactory via
 * PhotoFlowModule.provideGalleryViewModel, and null-checks the result.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryPresenter;

public final class PhotoGalleryFactory implements dagger.internal.Factory<SingleViewModelFactory<GalleryPresenter>> {
  /**
   * get() has no GalleryPresenter to work from, so it throws UnsupportedOperationException on
   * every call.
   */
  @Override
  public SingleViewModelFactory<GalleryPresenter> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<GalleryPresenter> providePhotoGallery(
      GalleryPresenter viewModel) {
    SingleViewModelFactory<GalleryPresenter> factory = PhotoFlowModule.provideGalleryViewModel(viewModel);
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
