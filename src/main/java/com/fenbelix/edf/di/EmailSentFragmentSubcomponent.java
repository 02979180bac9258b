package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.emailsent.EmailSentFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for EmailSentFragment; Dagger generates the implementation.
 */
public interface EmailSentFragmentSubcomponent extends AndroidInjector<EmailSentFragment> {
  abstract class Builder extends AndroidInjector.Builder<EmailSentFragment> {}
}
