package com.fenbelix.edf.di;

import com.fenbelix.edf.feedback.FeedbackPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for FeedbackPresenter through ActivityModule.provideHelpViewModel.
 */
public final class PaymentRecordWrapperFactory implements Factory<ContentHolder<FeedbackPresenter>> {
  public static ContentHolder<FeedbackPresenter> wrapValue(FeedbackPresenter value) {
    ContentHolder<FeedbackPresenter> holder = ActivityModule.provideHelpViewModel(value);
    // A null holder throws here.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<FeedbackPresenter> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}
