/*
 * Lets ChangePaymentDateFragment receive its ContactOptions help handler; injectMembers assigns
 * nothing, so callers must invoke the static injectHelpChatHandler themselves.
 */
package com.fenbelix.edf.view.changepaymentdate;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;

public final class ChangePaymentDateFragment_MembersInjector implements MembersInjector<ChangePaymentDateFragment> {
  @Override
  public void injectMembers(ChangePaymentDateFragment instance) {
    // The help chat handler is set through injectHelpChatHandler.
  }

  /**
   * Overwrites the fragment field directly, with no null check.
   */
  public static void injectHelpChatHandler(ChangePaymentDateFragment instance, ContactOptions helpListener) {
    instance.helpChatHandler = helpListener;
  }
}
