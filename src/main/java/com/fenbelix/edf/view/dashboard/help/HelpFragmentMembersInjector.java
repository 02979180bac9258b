package com.fenbelix.edf.view.dashboard.help;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;
import dagger.MembersInjector;

public final class HelpFragmentMembersInjector implements MembersInjector<HelpFragment> {
  
  /**
   * Assigns the given options straight into the fragment field, replacing any earlier value.
   */
  public static void injectPresenter(HelpFragment instance, ContactOptions contactOptions) {
    instance.helpChatHandler = contactOptions;
  }
}
