package com.fenbelix.edf.base;

import com.squareup.picasso.t;

import h.b.c;
import j.a.a;

/**
 * Keeps a Picasso provider, so every ImageLoader is built with whatever instance the provider
 * returns at that time.
 */
public final class PicassoFactory implements c<ImageLoader> {
  private final a<t> picassoProvider;

  public PicassoFactory(a<t> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  public static PicassoFactory create(a<com.squareup.picasso.t> picassoProvider) {
    return new PicassoFactory(picassoProvider);
  }

  /**
   * One provider call per new ImageLoader.
   */
  public static ImageLoader newInstance(a<com.squareup.picasso.t> picassoProvider) {
    return new ImageLoader(picassoProvider.get());
  }

  @Override
  public ImageLoader get() {
    return newInstance(picassoProvider);
  }
}
