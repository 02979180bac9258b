/*
 * Wraps a FaqSectionViewModel in a ContentHolder through the static
 * ActivityModule.provideFaqSectionViewModel, asking the provider for the view model on each get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class FaqSectionWrapperFactory implements Factory<ContentHolder<FaqSectionViewModel>> {
  private final Provider<FaqSectionViewModel> valueProvider;

  public FaqSectionWrapperFactory(Provider<FaqSectionViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Usable without a factory instance. If the module returns null, NullPointerException is thrown,
   * so the result is never null.
   */
  public static ContentHolder<FaqSectionViewModel> wrapValue(FaqSectionViewModel value) {
    ContentHolder<FaqSectionViewModel> holder = ActivityModule.provideFaqSectionViewModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<FaqSectionViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
