/*
 * Declares the Dagger-Android subcomponent, with its builder, that injects members into a
 * TopUpHistoryFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.topuphistory.TopUpHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TopUpHistoryFragmentSubcomponent extends AndroidInjector<TopUpHistoryFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TopUpHistoryFragment> {
    }
}
