/*
 * Injects an EmailSentFragment as a Dagger subcomponent; the nested Builder is seeded with the
 * fragment before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EmailSentFragmentSubcomponent extends AndroidInjector<EmailSentFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<EmailSentFragment> {}
}
