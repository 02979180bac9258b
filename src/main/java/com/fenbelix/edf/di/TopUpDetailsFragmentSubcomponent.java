/*
 * Declares the Dagger subcomponent that injects a TopUpDetailsFragment; its Builder takes the
 * fragment instance through AndroidInjector.Builder before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.topuphistory.TopUpDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TopUpDetailsFragmentSubcomponent extends AndroidInjector<TopUpDetailsFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<TopUpDetailsFragment> { }
}
