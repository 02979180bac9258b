package com.fenbelix.edf.presentation.bills.gopaperless;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import h.a;

/**
 * Sets the fragment's dialogCreator field directly, replacing any earlier value.
 */
public final class GoPaperlessFragmentMembersInjector implements a<GoPaperlessFragment> {
  public static void injectWidget(GoPaperlessFragment instance, SuccessDialogHelper dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
