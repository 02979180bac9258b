package com.fenbelix.edf.di;

import com.fenbelix.edf.dashboard.help.HelpPagesViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory for the ContentHolder wrapping a HelpPagesViewModel; get() is unusable, so callers must
 * go through provideValue.
 */
public final class HandlerMaybeFactory implements Factory<ContentHolder<HelpPagesViewModel>> {
  @Override
  public ContentHolder<HelpPagesViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  /**
   * Throws rather than returning null when wrapHelpPagesContextual yields nothing.
   */
  public static ContentHolder<HelpPagesViewModel> provideValue(HelpPagesViewModel helpPagesViewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapHelpPagesContextual(helpPagesViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
