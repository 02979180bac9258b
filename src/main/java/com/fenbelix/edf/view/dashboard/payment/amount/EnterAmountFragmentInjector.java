/*
 * Fills the analyticsTracker field of an EnterAmountFragment with a SchedulerProvider:
 * injectMembers asks the stored provider for one value per call and hands it to the static
 * inject_presenter, which only assigns the field and can also be called directly.
 */
package com.fenbelix.edf.view.dashboard.payment.amount;

import com.fenbelix.edf.core.SchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EnterAmountFragmentInjector implements MembersInjector<EnterAmountFragment> {
  private final Provider<SchedulerProvider> analyticsTrackerProvider;

  public EnterAmountFragmentInjector(Provider<SchedulerProvider> analyticsTrackerProvider) {
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public void injectMembers(EnterAmountFragment instance) {
    inject_presenter(instance, analyticsTrackerProvider.get());
  }

  public static void inject_presenter(EnterAmountFragment fragment, SchedulerProvider analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }
}
