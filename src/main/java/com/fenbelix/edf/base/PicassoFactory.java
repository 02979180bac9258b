/*
 * Builds an ImageLoader around a Picasso instance taken from the stored Provider.
 */
package com.fenbelix.edf.base;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PicassoFactory implements Factory<ImageLoader> {
  private final Provider<Picasso> picassoProvider;

  public PicassoFactory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static PicassoFactory create(Provider<com.squareup.picasso.Picasso> picassoProvider) {
    return new PicassoFactory(picassoProvider);
  }

  public static ImageLoader newInstance(Provider<com.squareup.picasso.Picasso> picassoProvider) {
    return new ImageLoader(picassoProvider.get());
  }

  @Override
  public ImageLoader get() {
    return newInstance(picassoProvider);
  }
}
