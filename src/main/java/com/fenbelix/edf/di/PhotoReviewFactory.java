/*
 * Wraps a PhotoReviewPresenter in a SingleViewModelFactory through
 * PhotoFlowModule.provideReviewViewModel; a null wrapper throws NullPointerException.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.review.PhotoReviewPresenter;

public final class PhotoReviewFactory implements dagger.internal.Factory<SingleViewModelFactory<PhotoReviewPresenter>> {
  @Override
  public SingleViewModelFactory<PhotoReviewPresenter> get() {
    // Not supported: use the static provide method.
    throw new UnsupportedOperationException();
  }

  public static SingleViewModelFactory<PhotoReviewPresenter> providePhotoReview(
      PhotoReviewPresenter viewModel) {
    SingleViewModelFactory<PhotoReviewPresenter> factory = PhotoFlowModule.provideReviewViewModel(viewModel);
    // Only the wrapper is checked here and the presenter argument is not, so handling a null
    // presenter lies with provideReviewViewModel.
    dagger.internal.Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}
