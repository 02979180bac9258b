/*
 * Wraps an OpenChatViewModel in a ContentHolder through the static AppModule.wrapYModel, taking
 * the view model from its provider on each get().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.openchat.OpenChatViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ExpenseValueWrapperFactory implements Factory<ContentHolder<OpenChatViewModel>> {
  private final Provider<OpenChatViewModel> valueProvider;

  public ExpenseValueWrapperFactory(Provider<OpenChatViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Static, so it also serves callers with a view model in hand. A null holder throws
   * NullPointerException.
   */
  public static ContentHolder<OpenChatViewModel> wrapValue(OpenChatViewModel value) {
    ContentHolder<OpenChatViewModel> holder = AppModule.wrapYModel(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<OpenChatViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
