/*
 * Sets a YourTariffFragment's intentUtils field to a given IntentLauncher through a static helper;
 * the instance-based MembersInjector method throws instead.
 */
package com.fenbelix.edf.view.dashboard.tariff;

import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;

public final class YourTariffFragmentMembersInjector implements MembersInjector<YourTariffFragment> {
  public static void injectViewModelFactory(YourTariffFragment instance,
      IntentLauncher viewModelFactory) {
    // A null launcher is stored as is.
    instance.intentUtils = viewModelFactory;
  }

  // Injection is done only through the static helper above.
  @Override
  public void injectMembers(YourTariffFragment instance) {
    throw new UnsupportedOperationException();
  }
}
