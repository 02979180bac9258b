package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contacts.ContactsFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ContactsFragment; Dagger generates the implementation.
 */
public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
  abstract class Builder extends AndroidInjector.Builder<ContactsFragment> {}
}
