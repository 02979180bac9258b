/*
 * Supplies the RxJava2CallAdapterFactory by calling the held RetrofitModule's
 * provideRxJavaCallAdapterFactory. It has no provider dependencies, so provideFromProviders just
 * forwards the module to provideChecked. Each get call invokes the module method again, because no
 * instance is cached here.
 */
package com.fenbelix.edf.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RxCallAdapterFactory implements Factory<RxJava2CallAdapterFactory> {

  private final RetrofitModule module;

  public RxCallAdapterFactory(RetrofitModule module) {
    this.module = module;
  }

  @Override
  public RxJava2CallAdapterFactory get() {
    return provideFromProviders(module);
  }

  public static RxCallAdapterFactory create(RetrofitModule module) {
    return new RxCallAdapterFactory(module);
  }

  public static RxJava2CallAdapterFactory provideFromProviders(RetrofitModule module) {
    return provideChecked(module);
  }

  /**
   * A null adapter factory from the module throws NullPointerException with the given message.
   */
  public static RxJava2CallAdapterFactory provideChecked(RetrofitModule module) {
    return Preconditions.checkNotNull(
        module.provideRxJavaCallAdapterFactory(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
