/*
 * Declares a subcomponent that injects a ReadConfirmationFragment, created through a Builder whose
 * methods all come from AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.readconfirmation.ReadConfirmationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ReadConfirmationFragmentSubcomponent extends AndroidInjector<ReadConfirmationFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<ReadConfirmationFragment> {
  }
}
