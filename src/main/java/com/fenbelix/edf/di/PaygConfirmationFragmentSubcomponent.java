/*
 * Dagger subcomponent that performs member injection for a PaygConfirmationFragment; the nested
 * Builder takes the fragment and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface PaygConfirmationFragmentSubcomponent extends AndroidInjector<PaygConfirmationFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<PaygConfirmationFragment> {
    }
}
