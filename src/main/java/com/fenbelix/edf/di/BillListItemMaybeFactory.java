/*
 * Wraps a BillListViewModel in a ContentHolder for injection; get always throws, so callers pass
 * an already-built view model to the static provideValue.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.list.BillListViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BillListItemMaybeFactory implements Factory<ContentHolder<BillListViewModel>> {
  @Override
  public ContentHolder<BillListViewModel> get() {
    // Values are only handed out through the static provideValue method.
    throw new UnsupportedOperationException();
  }

  public static ContentHolder<BillListViewModel> provideValue(
      BillListViewModel billListViewModel) {
    // If wrapBillsList returns a null holder, this throws NullPointerException with the message
    // below.
    return Preconditions.checkNotNull(
        ViewModelFactories.wrapBillsList(billListViewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
