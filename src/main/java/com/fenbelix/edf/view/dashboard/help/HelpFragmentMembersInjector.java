/*
 * Sets the helpChatHandler field of a HelpFragment to a ContactOptions, either through
 * injectMembers with the stored provider or by calling the static injectPresenter directly.
 */
package com.fenbelix.edf.view.dashboard.help;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HelpFragmentMembersInjector implements MembersInjector<HelpFragment> {
  private final Provider<ContactOptions> contactOptionsProvider;

  public HelpFragmentMembersInjector(Provider<ContactOptions> contactOptionsProvider) {
    this.contactOptionsProvider = contactOptionsProvider;
  }

  @Override
  public void injectMembers(HelpFragment instance) {
    // The provider is queried on every injection, not once at construction.
    injectPresenter(instance, contactOptionsProvider.get());
  }

  
  public static void injectPresenter(HelpFragment instance, ContactOptions contactOptions) {
    instance.helpChatHandler = contactOptions;
  }
}
