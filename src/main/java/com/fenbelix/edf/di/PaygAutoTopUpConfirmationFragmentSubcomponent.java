package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.confirmationscreens.PaygAutoTopUpConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for PaygAutoTopUpConfirmationFragment; the Builder binds the fragment instance.
 */
public interface PaygAutoTopUpConfirmationFragmentSubcomponent extends AndroidInjector<PaygAutoTopUpConfirmationFragment> {

    abstract class Builder extends AndroidInjector.Builder<PaygAutoTopUpConfirmationFragment> {
    }
}
