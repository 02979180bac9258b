package com.fenbelix.edf.view.registration.verify;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;

public final class RegistrationVerifyFragmentInjector implements MembersInjector<RegistrationVerifyFragment> {
  /**
   * Sets one injected field directly on the fragment, so the field must stay non-private and keep
   * its name for this call to compile.
   */
  public static void injectWidgetField(RegistrationVerifyFragment instance,
      SuccessDialogHelper widgetField) {
    instance.widgetField = widgetField;
  }
}
