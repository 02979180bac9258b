/*
 * Dagger subcomponent that injects members into an EnterAmountFragment; its builder adds nothing
 * to AndroidInjector.Builder.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.payment.amount.EnterAmountFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface EnterAmountFragmentSubcomponent extends AndroidInjector<EnterAmountFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EnterAmountFragment> {
    }
}
