/*
 * Supplies a SingleViewModelFactory for HelpPagesViewModel by wrapping each view model that its
 * provider gives.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.helppages.HelpPagesViewModel;

public final class HelpEntryFactory implements dagger.internal.Factory<SingleViewModelFactory<HelpPagesViewModel>> {
  private final javax.inject.Provider<HelpPagesViewModel> viewModelProvider;

  public HelpEntryFactory(javax.inject.Provider<HelpPagesViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public SingleViewModelFactory<HelpPagesViewModel> get() {
    // Wraps the view model that the provider gives.
    return provideHelpEntry(viewModelProvider.get());
  }

  /**
   * Static form for a view model already in hand; it passes the view model to
   * ViewModelFactories.wrapHelpPages.
   */
  public static SingleViewModelFactory<HelpPagesViewModel> provideHelpEntry(
      HelpPagesViewModel presenter) {
    // checkNotNull throws a NullPointerException with the message below when the wrapper comes
    // back null.
    return dagger.internal.Preconditions.checkNotNull(
        ViewModelFactories.wrapHelpPages(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
