package com.fenbelix.edf.di;

import com.fenbelix.edf.view.helppages.HelpAndWhatsNewFragment;

import dagger.android.AndroidInjector;

/**
 * Injector subcomponent for HelpAndWhatsNewFragment; the Builder takes the fragment instance.
 */
public interface HelpAndWhatsNewFragmentSubcomponent extends AndroidInjector<HelpAndWhatsNewFragment> {
  abstract class Builder extends AndroidInjector.Builder<HelpAndWhatsNewFragment> { }
}
