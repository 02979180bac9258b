/*
 * Supplies the PhotoConfig returned by the static PhotoModule.provideCameraConfig. The factory
 * holds no state, so create() hands out one shared instance, and get() goes through
 * proxyProvideCamera to provideCamera.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.camera.PhotoConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CameraFactory implements Factory<PhotoConfig> {
  @Override
  public PhotoConfig get() {
    return proxyProvideCamera();
  }

  private static final CameraFactory INSTANCE = new CameraFactory();

  public static CameraFactory create() {
    return INSTANCE;
  }

  public static PhotoConfig provideCamera() {
    PhotoConfig config = PhotoModule.provideCameraConfig();
    // A null config throws NullPointerException.
    Preconditions.checkNotNull(config, "Cannot return null from a non-@Nullable @Provides method");
    return config;
  }

  public static PhotoConfig proxyProvideCamera() {
    return provideCamera();
  }
}
