/*
 * Dagger members injector that sets the fragment's dialogCreator field to a SuccessDialogHelper.
 * injectMembers asks the provider for a value on each call and passes it to the static setter,
 * which callers that already hold a helper can use directly.
 */
package com.fenbelix.edf.view.secondarynav.preferences.notificationsprefs;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class NotificationsPreferencesFragmentMembersInjector implements MembersInjector<NotificationsPreferencesFragment> {
  private final Provider<SuccessDialogHelper> fragmentDependencyProvider;

  public NotificationsPreferencesFragmentMembersInjector(Provider<SuccessDialogHelper> fragmentDependencyProvider) {
    this.fragmentDependencyProvider = fragmentDependencyProvider;
  }

  @Override
  public void injectMembers(NotificationsPreferencesFragment instance) {
    injectFragmentDependency(instance, fragmentDependencyProvider.get());
  }

  public static void injectFragmentDependency(NotificationsPreferencesFragment instance, SuccessDialogHelper fragmentDependency) {
    // A direct field write, so dialogCreator must be reachable from this package and must not be
    // private.
    instance.dialogCreator = fragmentDependency;
  }
}
