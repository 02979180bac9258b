/*
 * Builds a JwtDecoder from a Gson instance and a Base64Codec, each drawn from its own Provider
 * when the decoder is made; get simply forwards to the static newInstance.
 */
package com.fenbelix.edf.util2;

import com.google.gson.Gson;
import com.fenbelix.edf.data.remote.access.Base64Codec;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GsonBase64CodecFactory implements Factory<JwtDecoder> {

  private final Provider<Gson> gsonProvider;
  private final Provider<Base64Codec> base64CodecProvider;

  public GsonBase64CodecFactory(Provider<Gson> gsonProvider,
                                Provider<Base64Codec> base64CodecProvider) {
    this.gsonProvider = gsonProvider;
    this.base64CodecProvider = base64CodecProvider;
  }

  public static GsonBase64CodecFactory create(Provider<Gson> gsonProvider,
                                              Provider<Base64Codec> base64CodecProvider) {
    return new GsonBase64CodecFactory(gsonProvider, base64CodecProvider);
  }

  public static JwtDecoder newInstance(Provider<Gson> gsonProvider, Provider<Base64Codec> base64CodecProvider) {
    // Gson is passed first and the codec second, matching the JwtDecoder constructor; both
    // providers are queried again for every new decoder.
    return new JwtDecoder(gsonProvider.get(), base64CodecProvider.get());
  }

  @Override
  public JwtDecoder get() {
    return newInstance(gsonProvider, base64CodecProvider);
  }
}
