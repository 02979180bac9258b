/*
 * Fills two fields of a ViewBillFragment from providers: injectMembers takes one IntentLauncher
 * and one UserSession, then passes them to the static injectCardState and injectAccount, which
 * write the fields directly.
 */
package com.fenbelix.edf.view.dashboard.bills.view;

import com.fenbelix.edf.util2.IntentLauncher;
import com.fenbelix.edf.util2.UserSession;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewBillFragmentMembersInjector implements MembersInjector<ViewBillFragment> {
  private final Provider<IntentLauncher> intentLauncherProvider;
  private final Provider<UserSession> userSessionProvider;

  public ViewBillFragmentMembersInjector(Provider<IntentLauncher> intentLauncherProvider, Provider<UserSession> userSessionProvider) {
    this.intentLauncherProvider = intentLauncherProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public void injectMembers(ViewBillFragment instance) {
    // get() is called again on every injection, so whether fragments share an instance depends on
    // how the provider is scoped.
    injectCardState(instance, intentLauncherProvider.get());
    injectAccount(instance, userSessionProvider.get());
  }

  
  /**
   * Static, so a caller can set intentUtils without going through a provider.
   */
  public static void injectCardState(ViewBillFragment instance, IntentLauncher intentLauncher) {
    instance.intentUtils = intentLauncher;
  }
  
  public static void injectAccount(ViewBillFragment instance, UserSession userSession) {
    instance.appSettingsLauncher = userSession;
  }
}
