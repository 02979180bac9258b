package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contextualhelp.ContextualHelpFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one ContextualHelpFragment instance.
 */
public interface ContextualHelpFragmentSubcomponent extends AndroidInjector<ContextualHelpFragment> {

    abstract class Builder extends AndroidInjector.Builder<ContextualHelpFragment> {}
}
