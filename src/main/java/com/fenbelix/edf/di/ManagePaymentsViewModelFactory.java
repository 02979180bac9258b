/*
 * Wraps a ManagePaymentsViewModel in a SingleViewModelFactory. Each get call resolves the view
 * model through the provider, and provide passes it to ViewModelFactories.wrapManagePayments.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.payments.ManagePaymentsViewModel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ManagePaymentsViewModelFactory
    implements Factory<SingleViewModelFactory<ManagePaymentsViewModel>> {

  private final Provider<ManagePaymentsViewModel> viewModelProvider;

  public ManagePaymentsViewModelFactory(Provider<ManagePaymentsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Static entry point for a view model already in hand; a null wrapper from wrapManagePayments
   * throws NullPointerException with the given message.
   */
  public static SingleViewModelFactory<ManagePaymentsViewModel> provide(
      ManagePaymentsViewModel viewModel) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapManagePayments(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<ManagePaymentsViewModel> get() {
    return provide(viewModelProvider.get());
  }

}
