package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changepaymentdate.ChangePaymentDateFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for ChangePaymentDateFragment; Dagger generates the implementation.
 */
public interface ChangePaymentDateFragmentSubcomponent extends AndroidInjector<ChangePaymentDateFragment> {
  abstract class Builder extends AndroidInjector.Builder<ChangePaymentDateFragment> {}
}
