/*
 * Dagger-android subcomponent for a GalleryFragment; the Builder is seeded with the fragment, and
 * the built injector fills its @Inject members.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.readings.photo.gallery.GalleryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GalleryFragmentSubcomponent extends AndroidInjector<GalleryFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<GalleryFragment> {
  }

}
