/*
 * Sets the SuccessDialogHelper field of a ChangeEmailSuccessFragment from a Provider, asking the
 * provider once per injectMembers call.
 */
package com.fenbelix.edf.view.changeemail;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangeEmailSuccessFragmentMembersInjector implements MembersInjector<ChangeEmailSuccessFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;

  public ChangeEmailSuccessFragmentMembersInjector(Provider<SuccessDialogHelper> dialogCreatorProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  @Override
  public void injectMembers(ChangeEmailSuccessFragment instance) {
    injectWidget(instance, dialogCreatorProvider.get());
  }

  public static void injectWidget(ChangeEmailSuccessFragment instance, SuccessDialogHelper dialogCreator) {
    // injectWidget assigns dialogCreator directly, so that field must stay visible to this
    // package; being static, it also lets a caller set a helper without a Provider.
    instance.dialogCreator = dialogCreator;
  }
}
