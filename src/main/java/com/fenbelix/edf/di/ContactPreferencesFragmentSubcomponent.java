/*
 * Injects a ContactPreferencesFragment as a Dagger subcomponent, created through the nested
 * Builder, which is seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.contactprefs.ContactPreferencesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContactPreferencesFragmentSubcomponent extends AndroidInjector<ContactPreferencesFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ContactPreferencesFragment> {}
}
