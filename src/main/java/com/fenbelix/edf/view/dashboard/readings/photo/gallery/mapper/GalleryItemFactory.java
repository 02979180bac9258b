/*
 * Factory for HtmlTableBuilder with no dependencies: getInstance returns one shared factory, while
 * get() and newInstance build a new HtmlTableBuilder on every call.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper;

import dagger.internal.Factory;

public final class GalleryItemFactory implements Factory<HtmlTableBuilder> {

  private static final GalleryItemFactory INSTANCE = new GalleryItemFactory();

  public static GalleryItemFactory getInstance() {
    return INSTANCE;
  }

  public static HtmlTableBuilder newInstance() {
    return new HtmlTableBuilder();
  }

  @Override
  public HtmlTableBuilder get() {
    return newInstance();
  }
}
