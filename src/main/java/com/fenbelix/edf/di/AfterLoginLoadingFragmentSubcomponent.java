/*
 * Dagger-android subcomponent for an AfterLoginLoadingFragment; the Builder is seeded with the
 * fragment instance, and the built injector fills that fragment's @Inject fields.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.AfterLoginLoadingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AfterLoginLoadingFragmentSubcomponent extends AndroidInjector<AfterLoginLoadingFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<AfterLoginLoadingFragment> {
  }

}
