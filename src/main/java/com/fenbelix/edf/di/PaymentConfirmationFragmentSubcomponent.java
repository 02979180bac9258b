package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PaymentConfirmationFragment; Dagger generates the implementation.
 */
public interface PaymentConfirmationFragmentSubcomponent extends AndroidInjector<PaymentConfirmationFragment> {
  abstract class Builder extends AndroidInjector.Builder<PaymentConfirmationFragment> {}
}
