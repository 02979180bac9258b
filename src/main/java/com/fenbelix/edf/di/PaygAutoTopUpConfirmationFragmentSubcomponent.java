/*
 * Dagger subcomponent that injects a PaygAutoTopUpConfirmationFragment's members; its nested
 * AndroidInjector.Builder binds the fragment instance and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygAutoTopUpConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaygAutoTopUpConfirmationFragmentSubcomponent extends AndroidInjector<PaygAutoTopUpConfirmationFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<PaygAutoTopUpConfirmationFragment> {
    }
}
