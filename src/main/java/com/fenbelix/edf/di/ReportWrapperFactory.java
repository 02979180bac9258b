/*
 * Wraps a PaygHubViewModel in a ContentHolder through the static AppModule.wrapOModel, taking the
 * view model from a provider on each get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.h.c0.payghub.PaygHubViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ReportWrapperFactory implements Factory<ContentHolder<PaygHubViewModel>> {
  private final Provider<PaygHubViewModel> valueProvider;

  public ReportWrapperFactory(Provider<PaygHubViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already built can be wrapped directly. A null holder throws
   * NullPointerException.
   */
  public static ContentHolder<PaygHubViewModel> wrapValue(PaygHubViewModel value) {
    ContentHolder<PaygHubViewModel> holder = AppModule.wrapOModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<PaygHubViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
