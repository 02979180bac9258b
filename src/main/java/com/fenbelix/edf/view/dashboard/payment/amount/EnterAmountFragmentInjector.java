package com.fenbelix.edf.view.dashboard.payment.amount;

import com.fenbelix.edf.core.SchedulerProvider;

import dagger.MembersInjector;

/**
 * Writes straight into the fragment field, so the field must not be private and nothing is checked
 * for null.
 */
public final class EnterAmountFragmentInjector implements MembersInjector<EnterAmountFragment> {

  public static void inject_presenter(EnterAmountFragment fragment, SchedulerProvider analyticsTracker) {
    fragment.analyticsTracker = analyticsTracker;
  }
}
