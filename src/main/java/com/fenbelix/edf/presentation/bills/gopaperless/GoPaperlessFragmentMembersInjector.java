/*
 * Sets the SuccessDialogHelper field of a GoPaperlessFragment from a Provider, asking the provider
 * once per injectMembers call.
 */
package com.fenbelix.edf.presentation.bills.gopaperless;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class GoPaperlessFragmentMembersInjector implements MembersInjector<GoPaperlessFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;

  public GoPaperlessFragmentMembersInjector(Provider<SuccessDialogHelper> dialogCreatorProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  @Override
  public void injectMembers(GoPaperlessFragment instance) {
    injectWidget(instance, dialogCreatorProvider.get());
  }

  public static void injectWidget(GoPaperlessFragment instance, SuccessDialogHelper dialogCreator) {
    // injectWidget writes dialogCreator directly, so that field must stay visible to this package;
    // the static form also lets a caller set a helper without a Provider.
    instance.dialogCreator = dialogCreator;
  }
}
