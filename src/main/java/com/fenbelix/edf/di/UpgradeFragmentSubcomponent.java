/*
 * Declares the Dagger subcomponent that injects an UpgradeFragment; its Builder takes the fragment
 * instance before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.upgrade.UpgradeFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface UpgradeFragmentSubcomponent extends AndroidInjector<UpgradeFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<UpgradeFragment> { }
}
