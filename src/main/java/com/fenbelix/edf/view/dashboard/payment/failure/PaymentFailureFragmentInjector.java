/*
 * Gives a PaymentFailureFragment its helpChatHandler field, a ContactOptions value: injectMembers
 * pulls one value from the stored provider per call and hands it to the static inject_presenter,
 * which just assigns the field and can be called without a provider.
 */
package com.fenbelix.edf.view.dashboard.payment.failure;

import com.fenbelix.edf.view.dashboard.help.contact.ContactOptions;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class PaymentFailureFragmentInjector implements MembersInjector<PaymentFailureFragment> {
  private final Provider<ContactOptions> helpChatHandlerProvider;

  public PaymentFailureFragmentInjector(Provider<ContactOptions> helpChatHandlerProvider) {
    this.helpChatHandlerProvider = helpChatHandlerProvider;
  }

  @Override
  public void injectMembers(PaymentFailureFragment instance) {
    inject_presenter(instance, helpChatHandlerProvider.get());
  }

  public static void inject_presenter(PaymentFailureFragment fragment, ContactOptions helpChatHandler) {
    fragment.helpChatHandler = helpChatHandler;
  }
}
