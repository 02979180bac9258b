package com.fenbelix.edf.di;

import com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs.NotificationsPreferencesFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into a NotificationsPreferencesFragment.
 */
public interface NotificationsPreferencesFragmentSubcomponent
    extends AndroidInjector<NotificationsPreferencesFragment> {

  abstract class Builder extends AndroidInjector.Builder<NotificationsPreferencesFragment> {
  }

}
