/*
 * Declares the Dagger-Android subcomponent, with its builder, that injects members into a
 * LowBalanceAlertFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.lba.LowBalanceAlertFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LowBalanceAlertFragmentSubcomponent extends AndroidInjector<LowBalanceAlertFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LowBalanceAlertFragment>{}
}
