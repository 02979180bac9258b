package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.AfterLoginLoadingFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into an AfterLoginLoadingFragment.
 */
public interface AfterLoginLoadingFragmentSubcomponent extends AndroidInjector<AfterLoginLoadingFragment> {

  abstract class Builder extends AndroidInjector.Builder<AfterLoginLoadingFragment> {
  }

}
