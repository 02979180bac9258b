package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into a CameraFragment.
 */
public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {

  abstract class Builder extends AndroidInjector.Builder<CameraFragment> {
  }

}
