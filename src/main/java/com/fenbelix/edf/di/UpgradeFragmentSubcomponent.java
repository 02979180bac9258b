package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.upgrade.UpgradeFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for UpgradeFragment; the Builder binds the fragment instance.
 */
public interface UpgradeFragmentSubcomponent extends AndroidInjector<UpgradeFragment> {
  abstract class Builder extends AndroidInjector.Builder<UpgradeFragment> { }
}
