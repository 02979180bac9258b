package com.fenbelix.edf.view.changeemail;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import h.a;

/**
 * Writes the helper straight into dialogCreator, replacing any prior value.
 */
public final class ChangeEmailSuccessFragmentMembersInjector implements a<ChangeEmailSuccessFragment> {
  public static void injectWidget(ChangeEmailSuccessFragment instance, SuccessDialogHelper dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
