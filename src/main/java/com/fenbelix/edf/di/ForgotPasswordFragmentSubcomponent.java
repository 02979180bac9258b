/*
 * Declares a subcomponent that injects a ForgotPasswordFragment, with an empty Builder that relies
 * on AndroidInjector.Builder for seeding and building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.forgotpassword.ForgotPasswordFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<ForgotPasswordFragment> {
  }
}
