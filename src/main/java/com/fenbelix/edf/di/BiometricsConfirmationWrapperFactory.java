/*
 * Wraps a ConfirmationViewModel in a ContentHolder through the static
 * UtilModule.provideConfirmationViewModelFactory, taking the view model from a provider each time.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.biometrics.confirmation.ConfirmationViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class BiometricsConfirmationWrapperFactory implements Factory<ContentHolder<ConfirmationViewModel>> {
  private final Provider<ConfirmationViewModel> valueProvider;

  public BiometricsConfirmationWrapperFactory(Provider<ConfirmationViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already at hand can be wrapped without a factory instance. A null
   * holder from the module throws NullPointerException, so the result is never null.
   */
  public static ContentHolder<ConfirmationViewModel> wrapValue(ConfirmationViewModel value) {
    ContentHolder<ConfirmationViewModel> holder = UtilModule.provideConfirmationViewModelFactory(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<ConfirmationViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
