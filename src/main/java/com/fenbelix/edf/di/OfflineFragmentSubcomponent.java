package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.offline.OfflineFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for OfflineFragment; the Builder binds the fragment instance.
 */
public interface OfflineFragmentSubcomponent extends AndroidInjector<OfflineFragment> {
  abstract class Builder extends AndroidInjector.Builder<OfflineFragment> { }
}
