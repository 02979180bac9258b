/*
 * Sets the SuccessDialogHelper field of a ChangePhoneNumbersFragment from a Provider, which is
 * asked once each time injectMembers runs.
 */
package com.fenbelix.edf.view.accountdetails;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ChangePhoneNumbersFragmentMembersInjector implements MembersInjector<ChangePhoneNumbersFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;

  public ChangePhoneNumbersFragmentMembersInjector(Provider<SuccessDialogHelper> dialogCreatorProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  @Override
  public void injectMembers(ChangePhoneNumbersFragment instance) {
    injectWidget(instance, dialogCreatorProvider.get());
  }

  public static void injectWidget(ChangePhoneNumbersFragment instance, SuccessDialogHelper dialogCreator) {
    // injectWidget writes dialogCreator directly, so the field must stay visible to this package;
    // being static, it can also set a helper handed over without a Provider.
    instance.dialogCreator = dialogCreator;
  }
}
