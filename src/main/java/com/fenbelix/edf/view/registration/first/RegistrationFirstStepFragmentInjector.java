package com.fenbelix.edf.view.registration.first;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;

public final class RegistrationFirstStepFragmentInjector implements MembersInjector<RegistrationFirstStepFragment> {
  /**
   * Sets one injected field directly on the fragment, so the field must stay non-private and keep
   * its name for this call to compile.
   */
  public static void injectHelpField(RegistrationFirstStepFragment instance,
      ContactOptions helpField) {
    instance.helpField = helpField;
  }
}
