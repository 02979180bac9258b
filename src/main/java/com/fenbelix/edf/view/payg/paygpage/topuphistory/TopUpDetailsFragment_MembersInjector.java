/*
 * Sets the helpChatHandler field of a TopUpDetailsFragment through Dagger's MembersInjector
 * contract. On each call, injectMembers fetches one ContactOptions from the stored provider and
 * passes it to the static setter, which can also be used on its own.
 */
package com.fenbelix.edf.view.payg.paygpage.topuphistory;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopUpDetailsFragment_MembersInjector implements MembersInjector<TopUpDetailsFragment> {
  private final Provider<ContactOptions> helpNavigatorProvider;

  public TopUpDetailsFragment_MembersInjector(Provider<ContactOptions> helpNavigatorProvider) {
    this.helpNavigatorProvider = helpNavigatorProvider;
  }

  @Override
  public void injectMembers(TopUpDetailsFragment instance) {
    injectHelpChatHandler(instance, helpNavigatorProvider.get());
  }

  public static void injectHelpChatHandler(TopUpDetailsFragment instance,
      ContactOptions helpNavigator) {
    instance.helpChatHandler = helpNavigator;
  }
}
