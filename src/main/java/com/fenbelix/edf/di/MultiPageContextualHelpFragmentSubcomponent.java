/*
 * Dagger-android injector for MultiPageContextualHelpFragment: the Builder is seeded with the
 * fragment instance, and the injector it builds fills that fragment's @Inject members.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.dashboard.help.contextualhelp.MultiPageContextualHelpFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface MultiPageContextualHelpFragmentSubcomponent
    extends AndroidInjector<MultiPageContextualHelpFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<MultiPageContextualHelpFragment> {
  }

}
