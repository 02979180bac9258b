package com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;
import dagger.MembersInjector;

public final class NotificationsPreferencesFragmentMembersInjector implements MembersInjector<NotificationsPreferencesFragment> {

  /**
   * Assigns the field directly, so the fragment must expose dialogCreator outside private access;
   * call before the fragment uses its dialog.
   */
  public static void injectFragmentDependency(NotificationsPreferencesFragment instance, SuccessDialogHelper fragmentDependency) {
    instance.dialogCreator = fragmentDependency;
  }
}
