/*
 * Supplies a SingleViewModelFactory that holds a ContextualHelpViewModel. get obtains the view
 * model from the provider, and provide wraps it with ViewModelFactories.wrapContextualHelp.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.dashboard.help.ContextualHelpViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChartWrapperFactory
    implements Factory<SingleViewModelFactory<ContextualHelpViewModel>> {

  private final Provider<ContextualHelpViewModel> viewModelProvider;

  public ChartWrapperFactory(Provider<ContextualHelpViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static, usable with an already resolved view model; a null from wrapContextualHelp throws
   * NullPointerException with the given message.
   */
  public static SingleViewModelFactory<ContextualHelpViewModel> provide(
      ContextualHelpViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapContextualHelp(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<ContextualHelpViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
