package com.fenbelix.edf.di;

import android.content.Context;
import com.squareup.picasso.t;

/**
 * Produces the Picasso image loader from the application Context via AppModule.
 */
public final class PicassoFactory implements h.b.c<t> {
  private final AppModule module;

  private final j.a.a<Context> contextProvider;

  public PicassoFactory(AppModule module, j.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public t get() {
    return providePicasso(module, contextProvider);
  }

  public static PicassoFactory create(AppModule module,
      j.a.a<Context> contextProvider) {
    return new PicassoFactory(module, contextProvider);
  }

  public static t providePicasso(AppModule module,
      j.a.a<Context> contextProvider) {
    // The context provider is read on every get, so a new loader may be built per call unless the
    // component scopes it.
    return proxyProvidePicasso(module, contextProvider.get());
  }

  public static t proxyProvidePicasso(AppModule instance,
      Context context) {
    t picasso = instance.providePicasso(context);
    // Throws if the module returns null.
    h.b.f_2.c(picasso, "Cannot return null from a non-@Nullable @Provides method");
    return picasso;
  }
}
