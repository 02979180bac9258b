/*
 * Assigns a DirectDebitAmountFragment's eventTracker field from a SchedulerProvider provider:
 * injectMembers resolves the provider once per call and forwards the value to the static
 * inject_presenter setter, which can also be used on its own.
 */
package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount;

import com.fenbelix.edf.core.SchedulerProvider;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DirectDebitAmountFragmentInjector implements MembersInjector<DirectDebitAmountFragment> {
  private final Provider<SchedulerProvider> eventTrackerProvider;

  public DirectDebitAmountFragmentInjector(Provider<SchedulerProvider> eventTrackerProvider) {
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public void injectMembers(DirectDebitAmountFragment instance) {
    inject_presenter(instance, eventTrackerProvider.get());
  }

  public static void inject_presenter(DirectDebitAmountFragment fragment, SchedulerProvider eventTracker) {
    fragment.eventTracker = eventTracker;
  }
}
