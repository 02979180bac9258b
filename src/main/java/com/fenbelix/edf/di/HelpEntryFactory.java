package com.fenbelix.edf.di;

import com.fenbelix.edf.view.helppages.HelpPagesViewModel;

public final class HelpEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<HelpPagesViewModel>> {
  @Override
  public SingleViewModelFactory<HelpPagesViewModel> get() {
    // Always passes a null view model; use provideHelpEntry directly to wrap a real one.
    return provideHelpEntry(((HelpPagesViewModel) (null)));
  }

  /**
   * Wraps the view model via ViewModelFactories.wrapHelpPages.
   */
  public static SingleViewModelFactory<HelpPagesViewModel> provideHelpEntry(
      HelpPagesViewModel presenter) {
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapHelpPages(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
