/*
 * Wraps an AutoTopUpConfirmationViewModel in a ContentHolder through the static
 * AppModule.wrapKModel, asking the provider for the view model on each get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.autotopup.AutoTopUpConfirmationViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class CapturedValueWrapperFactory implements Factory<ContentHolder<AutoTopUpConfirmationViewModel>> {
  private final Provider<AutoTopUpConfirmationViewModel> valueProvider;

  public CapturedValueWrapperFactory(Provider<AutoTopUpConfirmationViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already at hand can be wrapped directly. A null holder from the module
   * throws NullPointerException, so the return is never null.
   */
  public static ContentHolder<AutoTopUpConfirmationViewModel> wrapValue(
      AutoTopUpConfirmationViewModel value) {
    ContentHolder<AutoTopUpConfirmationViewModel> holder = AppModule.wrapKModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<AutoTopUpConfirmationViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
