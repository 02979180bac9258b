/*
 * Supplies a Picasso by resolving a Context and passing it to AppModule.providePicasso. get() runs
 * providePicasso to fetch the Context, then proxyProvidePicasso to call the module and throw
 * NullPointerException on null.
 */
package com.fenbelix.edf.di;

import android.content.Context;
import com.squareup.picasso.Picasso;

public final class PicassoFactory implements dagger.internal.Factory<Picasso> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public PicassoFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Picasso get() {
    return providePicasso(module, contextProvider);
  }

  public static PicassoFactory create(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return new PicassoFactory(module, contextProvider);
  }

  public static Picasso providePicasso(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    // The Context is fetched and the module called on every get(); whether the same Picasso comes
    // back each time depends on the module and on this binding's scope.
    return proxyProvidePicasso(module, contextProvider.get());
  }

  public static Picasso proxyProvidePicasso(AppModule instance,
      Context context) {
    Picasso picasso = instance.providePicasso(context);
    dagger.internal.Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable @Provides method");
    return picasso;
  }
}
