/*
 * Supplies a Retrofit.Builder that is set up with an RxJava2CallAdapterFactory. get runs
 * provideFromProviders, which resolves the adapter factory, then provideChecked, which calls the
 * held RetrofitModule's provideRetrofitBuilder with it. The adapter type matches what
 * RxCallAdapterFactory yields. The factory caches nothing, so every get call returns whatever a
 * fresh provideRetrofitBuilder call returns.
 */
package com.fenbelix.edf.di;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {

  private final RetrofitModule module;

  /**
   * Holds a provider of the adapter factory, not the adapter factory itself; it is resolved once
   * per get call.
   */
  private final Provider<RxJava2CallAdapterFactory> callAdapterFactory;

  public RetrofitBuilderFactory(
      RetrofitModule module, Provider<RxJava2CallAdapterFactory> callAdapterFactory) {
    this.module = module;
    this.callAdapterFactory = callAdapterFactory;
  }

  @Override
  public Retrofit.Builder get() {
    return provideFromProviders(module, callAdapterFactory);
  }

  public static RetrofitBuilderFactory create(
      RetrofitModule module, Provider<RxJava2CallAdapterFactory> callAdapterFactory) {
    return new RetrofitBuilderFactory(module, callAdapterFactory);
  }

  public static Retrofit.Builder provideFromProviders(
      RetrofitModule module, Provider<RxJava2CallAdapterFactory> callAdapterFactory) {
    return provideChecked(module, callAdapterFactory.get());
  }

  /**
   * Throws NullPointerException with the given message if the module returns a null builder.
   */
  public static Retrofit.Builder provideChecked(
      RetrofitModule module, RxJava2CallAdapterFactory callAdapterFactory) {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(callAdapterFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }

}
