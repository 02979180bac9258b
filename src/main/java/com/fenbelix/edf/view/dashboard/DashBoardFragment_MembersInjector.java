package com.fenbelix.edf.view.dashboard;

import h.a;

public final class DashBoardFragment_MembersInjector implements a<DashBoardFragment> {
  @Override
  public void injectMembers(DashBoardFragment instance) {
    // The listener is set through injectDashBoardListener.
  }

  public static void injectDashBoardListener(DashBoardFragment instance,
      DashBoardListener dashBoardListener) {
    // Replaces the listener each time it is called; nothing here checks for null.
    instance.dashBoardListener = dashBoardListener;
  }
}
