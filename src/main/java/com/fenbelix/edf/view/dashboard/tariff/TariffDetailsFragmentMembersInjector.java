/*
 * Sets a TariffDetailsFragment's intentUtils field to a given IntentLauncher through a static
 * helper, while the instance-based MembersInjector entry point refuses to run.
 */
package com.fenbelix.edf.view.dashboard.tariff;

import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;

public final class TariffDetailsFragmentMembersInjector implements MembersInjector<TariffDetailsFragment> {
  public static void injectViewModelFactory(TariffDetailsFragment instance,
      IntentLauncher viewModelFactory) {
    // A null launcher is stored as is.
    instance.intentUtils = viewModelFactory;
  }

  // Injection is done only through the static helper above.
  @Override
  public void injectMembers(TariffDetailsFragment instance) {
    throw new UnsupportedOperationException();
  }
}
