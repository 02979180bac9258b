/*
 * Wraps a ForgotPasswordViewModel in a ContentHolder through the static
 * ActivityModule.provideForgotPasswordViewModel, taking the view model from its provider whenever
 * get() is called.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ForgotPasswordWrapperFactory implements Factory<ContentHolder<ForgotPasswordViewModel>> {
  private final Provider<ForgotPasswordViewModel> valueProvider;

  public ForgotPasswordWrapperFactory(Provider<ForgotPasswordViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already at hand can be wrapped without the provider. A null holder
   * from the module throws NullPointerException, so callers never see null.
   */
  public static ContentHolder<ForgotPasswordViewModel> wrapValue(ForgotPasswordViewModel value) {
    ContentHolder<ForgotPasswordViewModel> holder = ActivityModule.provideForgotPasswordViewModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<ForgotPasswordViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
