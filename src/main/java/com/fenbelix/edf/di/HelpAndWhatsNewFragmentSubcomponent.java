/*
 * Declares the Dagger subcomponent that injects a HelpAndWhatsNewFragment; its Builder receives
 * the fragment instance through AndroidInjector.Builder before building.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.helppages.HelpAndWhatsNewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface HelpAndWhatsNewFragmentSubcomponent extends AndroidInjector<HelpAndWhatsNewFragment> {
  @Subcomponent.Builder
  abstract class Builder extends AndroidInjector.Builder<HelpAndWhatsNewFragment> { }
}
