/*
 * Declares the Dagger-Android subcomponent and its builder that inject the members of a
 * TurnOffAutoTopUpConfirmationFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.TurnOffAutoTopUpConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TurnOffAutoTopUpConfirmationFragmentSubcomponent extends AndroidInjector<TurnOffAutoTopUpConfirmationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TurnOffAutoTopUpConfirmationFragment>{}
}
