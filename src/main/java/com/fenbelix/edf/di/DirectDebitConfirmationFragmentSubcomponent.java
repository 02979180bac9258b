/*
 * Declares a subcomponent that injects members into a DirectDebitAmountConfirmationFragment,
 * created through a Builder inherited from AndroidInjector.Builder, which binds the fragment
 * instance before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DirectDebitConfirmationFragmentSubcomponent extends AndroidInjector<DirectDebitAmountConfirmationFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<DirectDebitAmountConfirmationFragment> {
  }
}
