/*
 * Produces a SingleViewModelFactory whose wrapped type is BillBackPresenter, not a ViewModel
 * subclass by name. get fetches the presenter from the provider, and provide wraps it with
 * ViewModelFactories.wrapBillsView.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.view.BillBackPresenter;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillsViewWrapperFactory
    implements Factory<SingleViewModelFactory<BillBackPresenter>> {

  private final Provider<BillBackPresenter> viewModelProvider;

  public BillsViewWrapperFactory(Provider<BillBackPresenter> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * A null wrapper from wrapBillsView is turned into a NullPointerException with the given
   * message.
   */
  public static SingleViewModelFactory<BillBackPresenter> provide(BillBackPresenter presenter) {
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapBillsView(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SingleViewModelFactory<BillBackPresenter> get() {
    return provide(viewModelProvider.get());
  }

}
