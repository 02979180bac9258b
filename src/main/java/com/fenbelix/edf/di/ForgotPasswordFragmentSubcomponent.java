package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ForgotPasswordFragment; the nested builder creates the subcomponent.
 */
public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
  public abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {
  }
}
