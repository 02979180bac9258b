package com.fenbelix.edf.view.premiseselector;

import com.fenbelix.edf.view.dashboard.IntStateHolder;

import dagger.MembersInjector;

public final class PremiseSelectorFragment_MembersInjector implements MembersInjector<PremiseSelectorFragment> {
  /**
   * The parameter is an IntStateHolder, stored in a field named for a helper.
   */
  public static void injectDashboardNavigator(PremiseSelectorFragment instance,
      IntStateHolder dashboardNavigator) {
    instance.dashboardHelper = dashboardNavigator;
  }
}
