/*
 * Supplies a service provider by passing a RetrofitProvider, fetched lazily from its provider, to
 * the module's createVerifoneServiceProvider. The constructor and create only store the provider,
 * and resolution happens each time get runs.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.data.remote.RetrofitProvider;
import com.fenbelix.edf.data.remote.verifone.service.VerifoneServiceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VerifoneServiceProviderFactory implements Factory<VerifoneServiceProvider> {
  /**
   * Asked again on every get, with no result kept, so sharing of the RetrofitProvider depends on
   * the provider passed in.
   */
  private final Provider<RetrofitProvider> retrofitProvider;

  public VerifoneServiceProviderFactory(Provider<RetrofitProvider> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public VerifoneServiceProvider get() {
    return provideFromProvider(retrofitProvider);
  }

  public static VerifoneServiceProviderFactory create(
      Provider<RetrofitProvider> retrofitProvider) {
    return new VerifoneServiceProviderFactory(retrofitProvider);
  }

  public static VerifoneServiceProvider provideFromProvider(
      Provider<RetrofitProvider> retrofitProvider) {
    return provideNonNull(retrofitProvider.get());
  }

  public static VerifoneServiceProvider provideNonNull(RetrofitProvider retrofitProvider) {
    // A null service provider from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        VerifoneModule.createVerifoneServiceProvider(retrofitProvider), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
