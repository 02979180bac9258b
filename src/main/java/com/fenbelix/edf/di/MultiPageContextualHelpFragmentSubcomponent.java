package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contextualhelp.MultiPageContextualHelpFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into a MultiPageContextualHelpFragment.
 */
public interface MultiPageContextualHelpFragmentSubcomponent
    extends AndroidInjector<MultiPageContextualHelpFragment> {

  abstract class Builder extends AndroidInjector.Builder<MultiPageContextualHelpFragment> {
  }

}
