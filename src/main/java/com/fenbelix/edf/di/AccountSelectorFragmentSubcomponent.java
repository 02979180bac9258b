package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.accounts.AccountSelectorFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger Android subcomponent that injects members into an AccountSelectorFragment.
 */
public interface AccountSelectorFragmentSubcomponent extends AndroidInjector<AccountSelectorFragment> {

  abstract class Builder extends AndroidInjector.Builder<AccountSelectorFragment> {
  }

}
