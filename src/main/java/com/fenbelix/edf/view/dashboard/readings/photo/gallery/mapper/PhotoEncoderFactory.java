/*
 * Builds an AttachmentFactory from a Base64Codec and a FileBytesReader. The constructor and create
 * only keep the two providers. get() forwards them to newInstance, which resolves each one and
 * constructs a new AttachmentFactory on every call.
 */
package com.fenbelix.edf.view.dashboard.readings.photo.gallery.mapper;

import com.fenbelix.edf.util.FileBytesReader;
import com.fenbelix.edf.data.remote.access.Base64Codec;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoEncoderFactory implements Factory<AttachmentFactory> {

  private final Provider<Base64Codec> codec;

  private final Provider<FileBytesReader> photoCompressor;

  public PhotoEncoderFactory(final Provider<Base64Codec> codec,
      final Provider<FileBytesReader> photoCompressor) {
    this.codec = codec;
    this.photoCompressor = photoCompressor;
  }

  public static PhotoEncoderFactory create(final Provider<Base64Codec> codec,
      final Provider<FileBytesReader> photoCompressor) {
    return new PhotoEncoderFactory(codec, photoCompressor);
  }

  public static AttachmentFactory newInstance(final Provider<Base64Codec> codec,
      final Provider<FileBytesReader> photoCompressor) {
    // Both providers are resolved only here, codec first, so creating this factory never calls
    // them.
    return new AttachmentFactory(codec.get(), photoCompressor.get());
  }

  @Override
  public AttachmentFactory get() {
    return newInstance(codec, photoCompressor);
  }
}
