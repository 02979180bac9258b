/*
 * Supplies the BehaviorSubject of bill lists obtained from ViewModelFactories.getBillsSubject,
 * checked for null, and takes no dependencies at all.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.bills.model.Bill;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.List;

public final class BillListProviderFactory implements Factory<io.reactivex.subjects.BehaviorSubject<List<Bill>>> {
  /**
   * Because the factory has no fields, create hands back this one shared object instead of
   * allocating. Whether get returns the same subject each time is up to getBillsSubject.
   */
  private static final BillListProviderFactory INSTANCE = new BillListProviderFactory();

  @Override
  public io.reactivex.subjects.BehaviorSubject<List<Bill>> get() {
    return provideFromProvider();
  }

  public static BillListProviderFactory create() {
    return INSTANCE;
  }

  public static io.reactivex.subjects.BehaviorSubject<List<Bill>> provideFromProvider() {
    return provideNonNull();
  }

  public static io.reactivex.subjects.BehaviorSubject<List<Bill>> provideNonNull() {
    // A null subject throws NullPointerException with the message below rather than being
    // injected.
    return Preconditions.checkNotNull(
        ViewModelFactories.getBillsSubject(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
