/*
 * Assigns the dashboardHelper field of a PremiseSelectorFragment from an IntStateHolder provider,
 * following Dagger's MembersInjector contract.
 */
package com.fenbelix.edf.view.premiseselector;

import com.fenbelix.edf.view.dashboard.IntStateHolder;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PremiseSelectorFragment_MembersInjector implements MembersInjector<PremiseSelectorFragment> {
  private final Provider<IntStateHolder> dashboardNavigatorProvider;

  public PremiseSelectorFragment_MembersInjector(Provider<IntStateHolder> dashboardNavigatorProvider) {
    this.dashboardNavigatorProvider = dashboardNavigatorProvider;
  }

  @Override
  public void injectMembers(PremiseSelectorFragment instance) {
    // get() is called on every injection and the result is stored without a check, so a null from
    // the provider leaves the field null.
    injectDashboardHelper(instance, dashboardNavigatorProvider.get());
  }

  public static void injectDashboardHelper(PremiseSelectorFragment instance,
      IntStateHolder dashboardNavigator) {
    instance.dashboardHelper = dashboardNavigator;
  }
}
