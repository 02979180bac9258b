/*
 * Wraps a CameraViewModel in a ContentHolder via PhotoFlowModule.provideCameraViewModel; get
 * always throws, so only the static provideValue yields a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhotoCameraMaybeFactory implements Factory<ContentHolder<CameraViewModel>> {
  @Override
  public ContentHolder<CameraViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<CameraViewModel> provideValue(CameraViewModel cameraViewModel) {
    // The given view model goes straight to the module, and a null holder throws
    // NullPointerException.
    return Preconditions.checkNotNull(PhotoFlowModule.provideCameraViewModel(cameraViewModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
