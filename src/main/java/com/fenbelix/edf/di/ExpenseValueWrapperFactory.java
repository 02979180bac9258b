package com.fenbelix.edf.di;

import com.fenbelix.edf.openchat.OpenChatViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a ContentHolder for OpenChatViewModel through AppModule.wrapYModel.
 */
public final class ExpenseValueWrapperFactory implements Factory<ContentHolder<OpenChatViewModel>> {
  public static ContentHolder<OpenChatViewModel> wrapValue(OpenChatViewModel value) {
    ContentHolder<OpenChatViewModel> holder = AppModule.wrapYModel(value);
    // A null holder throws here.
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<OpenChatViewModel> get() {
    // get() always passes null as the value to wrap.
    return wrapValue(null);
  }
}
