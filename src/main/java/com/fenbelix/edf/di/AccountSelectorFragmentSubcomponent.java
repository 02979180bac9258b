/*
 * Dagger-android subcomponent that injects an AccountSelectorFragment: its Builder is seeded with
 * the fragment instance, then builds the injector whose inject call fills the fragment's @Inject
 * members.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.premiseselector.accounts.AccountSelectorFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountSelectorFragmentSubcomponent extends AndroidInjector<AccountSelectorFragment> {

  @Subcomponent.Builder

  abstract class Builder extends AndroidInjector.Builder<AccountSelectorFragment> {
  }

}
