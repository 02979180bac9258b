/*
 * Factory for ContractMapper with no dependencies: getInstance returns a single shared factory,
 * and both get() and newInstance construct a fresh ContractMapper each time.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper;

import dagger.internal.Factory;

public final class GalleryStateFactory implements Factory<ContractMapper> {

  private static final GalleryStateFactory INSTANCE = new GalleryStateFactory();

  public static GalleryStateFactory getInstance() {
    return INSTANCE;
  }

  public static ContractMapper newInstance() {
    return new ContractMapper();
  }

  @Override
  public ContractMapper get() {
    return newInstance();
  }
}
