/*
 * Dagger subcomponent that injects a ChangePaymentDateFragment; the nested Builder is seeded with
 * the fragment before it builds.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changepaymentdate.ChangePaymentDateFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ChangePaymentDateFragmentSubcomponent extends AndroidInjector<ChangePaymentDateFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<ChangePaymentDateFragment> {}
}
