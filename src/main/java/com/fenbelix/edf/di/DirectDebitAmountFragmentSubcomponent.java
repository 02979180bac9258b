/*
 * Declares the subcomponent that performs member injection on a DirectDebitAmountFragment; its
 * nested Builder, from AndroidInjector.Builder, creates that subcomponent.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.direct_debit_amount.DirectDebitAmountFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface DirectDebitAmountFragmentSubcomponent extends AndroidInjector<DirectDebitAmountFragment> {
  @Subcomponent.Builder
  public abstract class Builder extends AndroidInjector.Builder<DirectDebitAmountFragment> {
  }
}
