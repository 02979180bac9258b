/*
 * Injects a PaymentFailureFragment as a Dagger subcomponent; the nested Builder is seeded with the
 * fragment before build.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.failure.PaymentFailureFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentFailureFragmentSubcomponent extends AndroidInjector<PaymentFailureFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<PaymentFailureFragment> {}
}
