package com.fenbelix.edf.view.accountdetails;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import h.a;

/**
 * Writes the helper straight into dialogCreator, replacing any prior value.
 */
public final class ChangePasswordFragmentMembersInjector implements a<ChangePasswordFragment> {
  public static void injectWidget(ChangePasswordFragment instance, SuccessDialogHelper dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
