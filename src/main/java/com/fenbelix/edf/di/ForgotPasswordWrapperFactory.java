package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for ForgotPasswordViewModel through ActivityModule.
 */
public final class ForgotPasswordWrapperFactory implements Factory<ContentHolder<ForgotPasswordViewModel>> {
  public static ContentHolder<ForgotPasswordViewModel> wrapValue(ForgotPasswordViewModel value) {
    ContentHolder<ForgotPasswordViewModel> holder = ActivityModule.provideForgotPasswordViewModel(value);
    // A null holder throws here, since the binding is non-nullable.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<ForgotPasswordViewModel> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}
