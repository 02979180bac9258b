/*
 * Gives a GalleryFragment its imageLoader field: injectMembers takes one ImageLoader from the
 * stored provider per call and passes it to the static inject_presenter, which only assigns the
 * field and can be used without a provider.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery;

import com.fenbelix.edf.base.ImageLoader;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GalleryFragmentInjector implements MembersInjector<GalleryFragment> {
  private final Provider<ImageLoader> imageLoaderProvider;

  public GalleryFragmentInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  @Override
  public void injectMembers(GalleryFragment instance) {
    inject_presenter(instance, imageLoaderProvider.get());
  }

  public static void inject_presenter(GalleryFragment fragment, ImageLoader imageLoader) {
    fragment.imageLoader = imageLoader;
  }
}
