package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for PaymentFailureFragment; Dagger generates the implementation.
 */
public interface PaymentFailureFragmentSubcomponent extends AndroidInjector<PaymentFailureFragment> {
  abstract class Builder extends AndroidInjector.Builder<PaymentFailureFragment> {}
}
