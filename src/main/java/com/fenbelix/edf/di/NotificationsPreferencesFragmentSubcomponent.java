/*
 * Subcomponent that injects a NotificationsPreferencesFragment; its Builder receives the fragment
 * as the seed instance, and the resulting injector fills the fragment's @Inject members.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs.NotificationsPreferencesFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface NotificationsPreferencesFragmentSubcomponent
    extends AndroidInjector<NotificationsPreferencesFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<NotificationsPreferencesFragment> {
  }

}
