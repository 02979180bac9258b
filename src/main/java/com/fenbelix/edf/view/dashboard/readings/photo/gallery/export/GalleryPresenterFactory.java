/*
 * Produces an ExportPayloadFactory from three dependencies: a Base64Codec, a ContractMapper and an
 * HtmlTableBuilder. The constructor and create store the providers untouched. Each get() goes
 * through newInstance, which resolves all three and constructs a fresh ExportPayloadFactory, so
 * this class caches no instance.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.export;

import com.fenbelix.edf.data.remote.access.Base64Codec;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.ContractMapper;
import com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper.HtmlTableBuilder;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GalleryPresenterFactory implements Factory<ExportPayloadFactory> {

  private final Provider<Base64Codec> codec;

  private final Provider<ContractMapper> photoSource;

  private final Provider<HtmlTableBuilder> photoTarget;

  public GalleryPresenterFactory(final Provider<Base64Codec> codec,
      final Provider<ContractMapper> photoSource, final Provider<HtmlTableBuilder> photoTarget) {
    this.codec = codec;
    this.photoSource = photoSource;
    this.photoTarget = photoTarget;
  }

  public static GalleryPresenterFactory create(final Provider<Base64Codec> codec,
      final Provider<ContractMapper> photoSource, final Provider<HtmlTableBuilder> photoTarget) {
    return new GalleryPresenterFactory(codec, photoSource, photoTarget);
  }

  public static ExportPayloadFactory newInstance(final Provider<Base64Codec> codec,
      final Provider<ContractMapper> photoSource, final Provider<HtmlTableBuilder> photoTarget) {
    // The three providers are resolved left to right, and an exception from any of them stops
    // construction before the constructor runs.
    return new ExportPayloadFactory(codec.get(), photoSource.get(), photoTarget.get());
  }

  @Override
  public ExportPayloadFactory get() {
    return newInstance(codec, photoSource, photoTarget);
  }
}
