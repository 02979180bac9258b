package com.fenbelix.edf.view.dashboard.payment.failure;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;

/**
 * Writes the help chat handler field directly; the field must be reachable from this package.
 */
public final class PaymentFailureFragmentInjector implements MembersInjector<PaymentFailureFragment> {

  public static void inject_presenter(PaymentFailureFragment fragment, ContactOptions helpChatHandler) {
    fragment.helpChatHandler = helpChatHandler;
  }
}
