/*
 * Declares the Dagger subcomponent that injects a HelpFragment; its Builder takes the fragment
 * instance before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.HelpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<HelpFragment> { }
}
