/*
 * Provides an IntStateHolder from ViewModelFactories.createDashboard through the chain get,
 * provideDashBoard and provideDashBoardChecked, where the last step null-checks the holder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.IntStateHolder;

public final class DashBoardFactory implements dagger.internal.Factory<IntStateHolder> {
  /**
   * The factory holds no state, so one shared instance serves every create() call.
   */
  private static final DashBoardFactory INSTANCE = new DashBoardFactory();

  @Override
  public IntStateHolder get() {
    return provideDashBoard();
  }

  public static DashBoardFactory create() {
    return INSTANCE;
  }

  public static IntStateHolder provideDashBoard() {
    return provideDashBoardChecked();
  }

  public static IntStateHolder provideDashBoardChecked() {
    IntStateHolder holder = ViewModelFactories.createDashboard();
    dagger.internal.Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }
}
