package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.HelpFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for HelpFragment; its Builder takes the fragment instance.
 */
public interface HelpFragmentSubcomponent extends AndroidInjector<HelpFragment> {
  abstract class Builder extends AndroidInjector.Builder<HelpFragment> { }
}
