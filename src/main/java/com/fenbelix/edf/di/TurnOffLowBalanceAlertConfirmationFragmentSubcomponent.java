/*
 * Declares the Dagger-Android subcomponent, with its builder, used to inject members into a
 * TurnOffLowBalanceAlertConfirmationFragment instance.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.TurnOffLowBalanceAlertConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TurnOffLowBalanceAlertConfirmationFragmentSubcomponent extends AndroidInjector<TurnOffLowBalanceAlertConfirmationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TurnOffLowBalanceAlertConfirmationFragment>{}
}
