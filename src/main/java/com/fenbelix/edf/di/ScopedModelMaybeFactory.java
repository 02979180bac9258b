/*
 * Wraps a TariffRenewalViewModel in a ContentHolder via ViewModelFactories.wrapTariffRenewal; the
 * instance get throws, so only the static provideValue produces a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.premise.contract.TariffRenewalViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScopedModelMaybeFactory implements Factory<ContentHolder<TariffRenewalViewModel>> {
  @Override
  public ContentHolder<TariffRenewalViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<TariffRenewalViewModel> provideValue(
      TariffRenewalViewModel tariffRenewalViewModel) {
    // A null result from wrapTariffRenewal surfaces here as NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapTariffRenewal(tariffRenewalViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
