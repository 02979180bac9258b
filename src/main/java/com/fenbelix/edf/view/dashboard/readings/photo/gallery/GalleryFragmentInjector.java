package com.fenbelix.edf.view.dashboard.readings.photo.gallery;

import com.fenbelix.edf.base.ImageLoader;

import dagger.MembersInjector;

/**
 * Sets the image loader field directly, with no null check.
 */
public final class GalleryFragmentInjector implements MembersInjector<GalleryFragment> {

  public static void inject_presenter(GalleryFragment fragment, ImageLoader imageLoader) {
    fragment.imageLoader = imageLoader;
  }
}
