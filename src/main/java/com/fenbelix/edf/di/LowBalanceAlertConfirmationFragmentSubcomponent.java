/*
 * Declares the Dagger-Android subcomponent and its builder used to inject the members of a
 * LowBalanceAlertConfirmationFragment instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.lba.confirmation.LowBalanceAlertConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LowBalanceAlertConfirmationFragmentSubcomponent extends AndroidInjector<LowBalanceAlertConfirmationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LowBalanceAlertConfirmationFragment>{}
}
