/*
 * Dagger-android subcomponent for injecting ContextualHelpFragment; its abstract Builder inherits
 * AndroidInjector.Builder, which is seeded with the fragment instance before build().
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface ContextualHelpFragmentSubcomponent extends AndroidInjector<ContextualHelpFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<ContextualHelpFragment> {}
}
