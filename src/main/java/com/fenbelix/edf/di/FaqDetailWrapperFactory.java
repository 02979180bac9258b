/*
 * Wraps a FaqDetailViewModel in a ContentHolder through the static
 * ActivityModule.provideFaqDetailViewModel, reading the view model from its provider on each
 * get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.detail.FaqDetailViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FaqDetailWrapperFactory implements Factory<ContentHolder<FaqDetailViewModel>> {
  private final Provider<FaqDetailViewModel> valueProvider;

  public FaqDetailWrapperFactory(Provider<FaqDetailViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so a view model already built can be wrapped directly. A null holder from the module
   * throws NullPointerException, so none is returned.
   */
  public static ContentHolder<FaqDetailViewModel> wrapValue(FaqDetailViewModel value) {
    ContentHolder<FaqDetailViewModel> holder = ActivityModule.provideFaqDetailViewModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<FaqDetailViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
