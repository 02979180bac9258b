package com.fenbelix.edf.view.dashboard.payment.direct_debit_amount;

import com.fenbelix.edf.core.SchedulerProvider;

import dagger.MembersInjector;

/**
 * Sets the event tracker field directly, with no null check.
 */
public final class DirectDebitAmountFragmentInjector implements MembersInjector<DirectDebitAmountFragment> {

  public static void inject_presenter(DirectDebitAmountFragment fragment, SchedulerProvider eventTracker) {
    fragment.eventTracker = eventTracker;
  }
}
