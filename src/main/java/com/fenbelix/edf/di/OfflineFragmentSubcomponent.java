/*
 * Declares the Dagger subcomponent that injects an OfflineFragment; its Builder takes the fragment
 * instance before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.init.offline.OfflineFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface OfflineFragmentSubcomponent extends AndroidInjector<OfflineFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<OfflineFragment> { }
}
