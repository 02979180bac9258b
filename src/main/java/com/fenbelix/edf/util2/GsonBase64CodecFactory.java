package com.fenbelix.edf.util2;

import com.google.gson.e_2;
import com.fenbelix.edf.data.remote.access.Base64Codec;

import h.b.c;
import j.a.a;

/**
 * Builds a JwtDecoder from two providers, asking each again on every get.
 */
public final class GsonBase64CodecFactory implements c<JwtDecoder> {

  private final a<e_2> gsonProvider;
  private final a<Base64Codec> base64CodecProvider;

  public GsonBase64CodecFactory(a<e_2> gsonProvider,
                                a<Base64Codec> base64CodecProvider) {
    this.gsonProvider = gsonProvider;
    this.base64CodecProvider = base64CodecProvider;
  }

  public static GsonBase64CodecFactory create(a<e_2> gsonProvider,
                                              a<Base64Codec> base64CodecProvider) {
    return new GsonBase64CodecFactory(gsonProvider, base64CodecProvider);
  }

  /**
   * Gson is fetched before Base64Codec, matching the constructor's parameter order; both come from
   * fresh provider calls each time.
   */
  public static JwtDecoder newInstance(a<e_2> gsonProvider, a<Base64Codec> base64CodecProvider) {
    return new JwtDecoder(gsonProvider.get(), base64CodecProvider.get());
  }

  @Override
  public JwtDecoder get() {
    return newInstance(gsonProvider, base64CodecProvider);
  }
}
