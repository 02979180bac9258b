package com.fenbelix.edf.view.dashboard.bills.view;

import com.fenbelix.edf.util2.IntentLauncher;
import com.fenbelix.edf.util2.UserSession;
import dagger.MembersInjector;

public final class ViewBillFragmentMembersInjector implements MembersInjector<ViewBillFragment> {
  
  /**
   * Writes the field directly, so the fragment field must stay non-private and in this package for
   * the assignment to compile.
   */
  public static void injectCardState(ViewBillFragment instance, IntentLauncher intentLauncher) {
    instance.intentUtils = intentLauncher;
  }
  
  public static void injectAccount(ViewBillFragment instance, UserSession userSession) {
    instance.appSettingsLauncher = userSession;
  }
}
