package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.faq.section.FaqSectionViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for FaqSectionViewModel through ActivityModule.
 */
public final class FaqSectionWrapperFactory implements Factory<ContentHolder<FaqSectionViewModel>> {
  public static ContentHolder<FaqSectionViewModel> wrapValue(FaqSectionViewModel value) {
    ContentHolder<FaqSectionViewModel> holder = ActivityModule.provideFaqSectionViewModel(value);
    // A null holder throws here, since the binding is non-nullable.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<FaqSectionViewModel> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}
