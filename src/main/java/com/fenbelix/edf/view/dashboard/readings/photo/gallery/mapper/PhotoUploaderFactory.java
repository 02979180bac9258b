/*
 * Builds a PhotoFlowEncoder from a Base64Codec and an HtmlTableBuilder. The two providers are
 * stored as given. Each get() passes them to newInstance, which resolves both and constructs a
 * fresh PhotoFlowEncoder; this class keeps no shared encoder.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper;

import com.fenbelix.edf.data.remote.access.Base64Codec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoUploaderFactory implements Factory<PhotoFlowEncoder> {

  private final Provider<Base64Codec> codec;

  private final Provider<HtmlTableBuilder> photoSource;

  public PhotoUploaderFactory(final Provider<Base64Codec> codec,
      final Provider<HtmlTableBuilder> photoSource) {
    this.codec = codec;
    this.photoSource = photoSource;
  }

  public static PhotoUploaderFactory create(final Provider<Base64Codec> codec,
      final Provider<HtmlTableBuilder> photoSource) {
    return new PhotoUploaderFactory(codec, photoSource);
  }

  public static PhotoFlowEncoder newInstance(final Provider<Base64Codec> codec,
      final Provider<HtmlTableBuilder> photoSource) {
    // Here photoSource is the HtmlTableBuilder provider, and it is resolved after the codec.
    return new PhotoFlowEncoder(codec.get(), photoSource.get());
  }

  @Override
  public PhotoFlowEncoder get() {
    return newInstance(codec, photoSource);
  }
}
