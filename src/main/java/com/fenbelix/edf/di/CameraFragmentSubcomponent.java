/*
 * Subcomponent that injects a CameraFragment; its Builder takes the fragment as the seed instance,
 * and the built injector fills its @Inject members.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.camera.CameraFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CameraFragmentSubcomponent extends AndroidInjector<CameraFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<CameraFragment> {
  }

}
