package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.contactprefs.ContactPreferencesFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ContactPreferencesFragment; Dagger generates the implementation.
 */
public interface ContactPreferencesFragmentSubcomponent extends AndroidInjector<ContactPreferencesFragment> {
  abstract class Builder extends AndroidInjector.Builder<ContactPreferencesFragment> {}
}
