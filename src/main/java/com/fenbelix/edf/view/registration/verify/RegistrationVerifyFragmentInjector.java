/*
 * Gives a RegistrationVerifyFragment its SuccessDialogHelper by assigning it to the dialogCreator
 * field. The provider is asked for a value on every injectMembers call, and the static
 * injectWidgetField does the assignment by itself, with no null check.
 */
package com.fenbelix.edf.view.registration.verify;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegistrationVerifyFragmentInjector implements MembersInjector<RegistrationVerifyFragment> {
  private final Provider<SuccessDialogHelper> widgetFieldProvider;

  public RegistrationVerifyFragmentInjector(Provider<SuccessDialogHelper> widgetFieldProvider) {
    this.widgetFieldProvider = widgetFieldProvider;
  }

  @Override
  public void injectMembers(RegistrationVerifyFragment instance) {
    injectWidgetField(instance, widgetFieldProvider.get());
  }

  public static void injectWidgetField(RegistrationVerifyFragment instance,
      SuccessDialogHelper widgetField) {
    instance.dialogCreator = widgetField;
  }
}
