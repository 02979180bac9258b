package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PaygConfirmationFragment; the Builder binds the fragment instance.
 */
public interface PaygConfirmationFragmentSubcomponent extends AndroidInjector<PaygConfirmationFragment> {

    abstract class Builder extends AndroidInjector.Builder<PaygConfirmationFragment> {
    }
}
