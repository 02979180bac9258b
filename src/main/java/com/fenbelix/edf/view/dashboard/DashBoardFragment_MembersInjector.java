/*
 * Holds a members injector for DashBoardFragment whose injectMembers is empty; the static
 * injectFragmentListener writes an IntStateHolder straight into fragmentListener, with no null
 * check.
 */
package com.fenbelix.edf.view.dashboard;

import dagger.MembersInjector;

public final class DashBoardFragment_MembersInjector implements MembersInjector<DashBoardFragment> {
  @Override
  public void injectMembers(DashBoardFragment instance) {
    // The listener is set through injectFragmentListener.
  }

  public static void injectFragmentListener(DashBoardFragment instance,
      IntStateHolder dashBoardListener) {
    instance.fragmentListener = dashBoardListener;
  }
}
