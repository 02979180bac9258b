/*
 * Declares the Dagger subcomponent that injects a TopUpFragment; its Builder takes the fragment
 * instance through AndroidInjector.Builder before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.adhoctopup.TopUpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface TopUpFragmentSubcomponent extends AndroidInjector<TopUpFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<TopUpFragment> { }
}
