/*
 * Dagger subcomponent that injects a PaymentConfirmationFragment, built through the nested Builder
 * after it is seeded with the fragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.confirmation.PaymentConfirmationFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaymentConfirmationFragmentSubcomponent extends AndroidInjector<PaymentConfirmationFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<PaymentConfirmationFragment> {}
}
