/*
 * Sets a MaintenanceModeFragment's intentUtils field to an IntentLauncher through a static helper,
 * while the instance MembersInjector method throws instead of injecting.
 */
package com.fenbelix.edf.view.init.maintenance;

import com.fenbelix.edf.util2.IntentLauncher;

import dagger.MembersInjector;

public final class MaintenanceModeFragmentMembersInjector implements MembersInjector<MaintenanceModeFragment> {
  public static void injectViewModelFactory(MaintenanceModeFragment instance,
      IntentLauncher viewModelFactory) {
    // A null launcher is stored as is.
    instance.intentUtils = viewModelFactory;
  }

  // Injection is done only through the static helper above.
  @Override
  public void injectMembers(MaintenanceModeFragment instance) {
    throw new UnsupportedOperationException();
  }
}
