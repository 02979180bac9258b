/*
 * Dagger subcomponent injecting a ContactsFragment, built by the nested Builder seeded with that
 * fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contacts.ContactsFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ContactsFragment> {}
}
