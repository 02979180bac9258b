package com.fenbelix.edf.view.dashboard.readings.input;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;

/**
 * Both setters write fields directly, so the fields cannot be private, and either can run on its
 * own.
 */
public final class MeterInputFragmentInjector implements MembersInjector<MeterInputFragment> {

  public static void inject_helper(MeterInputFragment fragment, SuccessDialogHelper dialogCreator) {
    fragment.dialogCreator = dialogCreator;
  }

  public static void inject_gson(MeterInputFragment fragment, com.google.gson.e_2 gson) {
    fragment.gson = gson;
  }
}
