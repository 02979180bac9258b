/*
 * Wraps a ContactsViewModel in a ContentHolder through the static AppModule.wrapHelpContacts,
 * taking the view model from a provider each time get() runs.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contacts.ContactsViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ContactsWrapperFactory implements Factory<ContentHolder<ContactsViewModel>> {
  private final Provider<ContactsViewModel> valueProvider;

  public ContactsWrapperFactory(Provider<ContactsViewModel> valueProvider) {
    this.valueProvider = valueProvider;
  }

  /**
   * Can be called on its own with a view model already built. It throws NullPointerException when
   * the module returns null.
   */
  public static ContentHolder<ContactsViewModel> wrapValue(ContactsViewModel value) {
    ContentHolder<ContactsViewModel> holder = AppModule.wrapHelpContacts(value);
    Preconditions.checkNotNull(holder, "Cannot return null from a non-@Nullable @Provides method");
    return holder;
  }

  @Override
  public ContentHolder<ContactsViewModel> get() {
    // get() wraps the view model that the provider gives.
    return wrapValue(valueProvider.get());
  }
}
