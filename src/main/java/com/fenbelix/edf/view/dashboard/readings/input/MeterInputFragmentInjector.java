/*
 * Sets two fields on a MeterInputFragment: dialogCreator, a SuccessDialogHelper, and gson, a Gson
 * instance. injectMembers resolves both providers and routes the values through the static setters
 * inject_helper and inject_gson, which can also be used directly.
 */
package com.fenbelix.edf.view.dashboard.readings.input;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MeterInputFragmentInjector implements MembersInjector<MeterInputFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;
  private final Provider<com.google.gson.Gson> gsonProvider;

  public MeterInputFragmentInjector(Provider<SuccessDialogHelper> dialogCreatorProvider, Provider<com.google.gson.Gson> gsonProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public void injectMembers(MeterInputFragment instance) {
    // Each provider is asked only once per injection.
    inject_helper(instance, dialogCreatorProvider.get());
    inject_gson(instance, gsonProvider.get());
  }

  public static void inject_helper(MeterInputFragment fragment, SuccessDialogHelper dialogCreator) {
    fragment.dialogCreator = dialogCreator;
  }

  public static void inject_gson(MeterInputFragment fragment, com.google.gson.Gson gson) {
    fragment.gson = gson;
  }
}
