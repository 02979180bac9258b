/*
 * Supplies the Base64Codec from the static AccessTokenModule.provideBase64Codec and fails with
 * NullPointerException if that returns null. The factory has no dependencies, so create() hands
 * out one shared instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.access.Base64Codec;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Base64CodecFactory implements Factory<Base64Codec> {
  /**
   * One instance is enough because the factory holds no state.
   */
  private static final Base64CodecFactory INSTANCE = new Base64CodecFactory();

  @Override
  public Base64Codec get() {
    return provideBase64Codec();
  }

  public static Base64CodecFactory create() {
    return INSTANCE;
  }

  public static Base64Codec provideBase64Codec() {
    return provideBase64CodecChecked();
  }

  public static Base64Codec provideBase64CodecChecked() {
    Base64Codec provided = AccessTokenModule.provideBase64Codec();
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}
