package com.fenbelix.edf.di;

import com.fenbelix.edf.autotopup.AutoTopUpConfirmationViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for AutoTopUpConfirmationViewModel through AppModule.wrapKModel.
 */
public final class CapturedValueWrapperFactory implements Factory<ContentHolder<AutoTopUpConfirmationViewModel>> {
  public static ContentHolder<AutoTopUpConfirmationViewModel> wrapValue(
      AutoTopUpConfirmationViewModel value) {
    ContentHolder<AutoTopUpConfirmationViewModel> holder = AppModule.wrapKModel(value);
    // A null holder throws here, since the binding is non-nullable.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<AutoTopUpConfirmationViewModel> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}
