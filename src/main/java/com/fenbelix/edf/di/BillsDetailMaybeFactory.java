/*
 * Wraps a BillsViewModel in a ContentHolder through ViewModelFactories.wrapBills; the instance get
 * throws, so only the static provideValue yields a holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.BillsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillsDetailMaybeFactory implements Factory<ContentHolder<BillsViewModel>> {
  @Override
  public ContentHolder<BillsViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<BillsViewModel> provideValue(BillsViewModel billsViewModel) {
    // A null holder from wrapBills is turned into a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapBills(billsViewModel), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
