/*
 * Dagger subcomponent that injects the members of an AccountDetailsFragment; its nested Builder
 * receives the fragment instance and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.AccountDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AccountDetailsFragmentSubcomponent extends AndroidInjector<AccountDetailsFragment>{

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<AccountDetailsFragment> {}
}
