package com.fenbelix.edf.di;

import com.fenbelix.edf.view.readconfirmation.ReadConfirmationPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Takes no providers. get() always passes null as the presenter, so the wrapper must accept a null
 * input.
 */
public final class ReadConfirmationProvider implements Factory<ContentHolder<ReadConfirmationPresenter>> {
  @Override
  public ContentHolder<ReadConfirmationPresenter> get() {
    return provideReadConfirmation(null);
  }

  public static ContentHolder<ReadConfirmationPresenter> provideReadConfirmation(
      ReadConfirmationPresenter input) {
    // A null result from wrapReadConfirmation throws here instead of being injected.
    return Preconditions.checkNotNull(ViewModelFactories.wrapReadConfirmation(input), "Cannot return null from a non-@Nullable @Provides method");
  }
}
