/*
 * Built once when the class loads, the table maps each DashboardMode ordinal to a case number from
 * 1 to 4; it is sized by values(), so any constant not listed reads 0.
 */
package com.fenbelix.edf.view.dashboard;

public final class DashBoardModeSwitchMap {
  public static final int[] modeOrdinals;

  static {
    modeOrdinals = new int[DashBoardFragment.DashboardMode.values().length];
    modeOrdinals[DashBoardFragment.DashboardMode.DEFAULT.ordinal()] = 1;
    modeOrdinals[DashBoardFragment.DashboardMode.PAYG.ordinal()] = 2;
    modeOrdinals[DashBoardFragment.DashboardMode.ENERGY_HUB.ordinal()] = 3;
    modeOrdinals[DashBoardFragment.DashboardMode.PAYG_WITH_ENERGY_HUB.ordinal()] = 4;
  }
}
