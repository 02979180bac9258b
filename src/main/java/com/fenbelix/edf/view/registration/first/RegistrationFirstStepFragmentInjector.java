/*
 * Fills a RegistrationFirstStepFragment's helpChatHandler field with ContactOptions from its
 * provider. injectMembers fetches a value on each call and passes it to the static
 * injectHelpField, which can also be called directly with any instance.
 */
package com.fenbelix.edf.view.registration.first;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationFirstStepFragmentInjector implements MembersInjector<RegistrationFirstStepFragment> {
  private final Provider<ContactOptions> helpFieldProvider;

  public RegistrationFirstStepFragmentInjector(Provider<ContactOptions> helpFieldProvider) {
    this.helpFieldProvider = helpFieldProvider;
  }

  @Override
  public void injectMembers(RegistrationFirstStepFragment instance) {
    injectHelpField(instance, helpFieldProvider.get());
  }

  public static void injectHelpField(RegistrationFirstStepFragment instance,
      ContactOptions helpField) {
    instance.helpChatHandler = helpField;
  }
}
