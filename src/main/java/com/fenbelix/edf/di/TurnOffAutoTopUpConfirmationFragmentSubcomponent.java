package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.TurnOffAutoTopUpConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects dependencies into a TurnOffAutoTopUpConfirmationFragment instance.
 */
public interface TurnOffAutoTopUpConfirmationFragmentSubcomponent extends AndroidInjector<TurnOffAutoTopUpConfirmationFragment> {
    /**
     * Builder through which the injector for TurnOffAutoTopUpConfirmationFragment is created.
     */
    abstract class Builder extends AndroidInjector.Builder<TurnOffAutoTopUpConfirmationFragment>{}
}
