/*
 * Fills the dialogCreator field of an EmailSentFragment with a SuccessDialogHelper. injectMembers
 * fetches one from the stored provider and hands it to the static injectDialogCreator, which
 * performs the assignment.
 */
package com.fenbelix.edf.view.login.forgotpassword.emailsent;

import com.fenbelix.edf.view.widget.SuccessDialogHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class EmailSentFragment_MembersInjector implements MembersInjector<EmailSentFragment> {
  private final Provider<SuccessDialogHelper> dialogCreatorProvider;

  public EmailSentFragment_MembersInjector(Provider<SuccessDialogHelper> dialogCreatorProvider) {
    this.dialogCreatorProvider = dialogCreatorProvider;
  }

  @Override
  public void injectMembers(EmailSentFragment instance) {
    // The provider is asked again on every injection.
    injectDialogCreator(instance, dialogCreatorProvider.get());
  }

  public static void injectDialogCreator(EmailSentFragment instance,
      SuccessDialogHelper dialogCreator) {
    instance.dialogCreator = dialogCreator;
  }
}
