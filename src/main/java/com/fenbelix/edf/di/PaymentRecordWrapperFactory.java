/*
 * Wraps a FeedbackPresenter in a ContentHolder through the static
 * ActivityModule.provideHelpViewModel, taking the presenter from its provider on each get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.feedback.FeedbackPresenter;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class PaymentRecordWrapperFactory implements Factory<ContentHolder<FeedbackPresenter>> {
  private final Provider<FeedbackPresenter> valueProvider;

  public PaymentRecordWrapperFactory(Provider<FeedbackPresenter> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Can wrap a presenter already at hand. It throws NullPointerException if the module returns
   * null.
   */
  public static ContentHolder<FeedbackPresenter> wrapValue(FeedbackPresenter value) {
    ContentHolder<FeedbackPresenter> holder = ActivityModule.provideHelpViewModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<FeedbackPresenter> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
