package com.fenbelix.edf.view.payg.paygpage.topuphistory;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;

/**
 * Only the one field is set; calling this again replaces the earlier handler.
 */
public final class TopUpDetailsFragment_MembersInjector implements MembersInjector<TopUpDetailsFragment> {
  public static void injectHelpNavigator(TopUpDetailsFragment instance,
      ContactOptions helpNavigator) {
    instance.helpChatHandler = helpNavigator;
  }
}
