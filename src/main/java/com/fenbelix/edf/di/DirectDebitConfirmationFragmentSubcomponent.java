package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.direct_debit_confirmation.DirectDebitAmountConfirmationFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for DirectDebitAmountConfirmationFragment; the nested builder creates the subcomponent.
 */
public interface DirectDebitConfirmationFragmentSubcomponent extends AndroidInjector<DirectDebitAmountConfirmationFragment> {
  public abstract class Builder extends AndroidInjector.Builder<DirectDebitAmountConfirmationFragment> {
  }
}
