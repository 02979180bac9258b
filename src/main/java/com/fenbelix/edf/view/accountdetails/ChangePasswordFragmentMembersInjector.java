/*
 * Sets the SuccessDialogHelper field of a ChangePasswordFragment from a Provider, asking the
 * provider once per injectMembers call.
 */
package com.fenbelix.edf.view.accountdetails;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePasswordFragmentMembersInjector implements MembersInjector<ChangePasswordFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;

  public ChangePasswordFragmentMembersInjector(Provider<SuccessDialogHelper> dialogCreatorProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  @Override
  public void injectMembers(ChangePasswordFragment instance) {
    injectWidget(instance, dialogCreatorProvider.get());
  }

  public static void injectWidget(ChangePasswordFragment instance, SuccessDialogHelper dialogCreator) {
    // injectWidget assigns dialogCreator directly, so that field must stay visible to this
    // package; callers can also use it to set a helper without a Provider.
    instance.dialogCreator = dialogCreator;
  }
}
