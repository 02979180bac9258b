package com.fenbelix.edf.di;

import com.fenbelix.edf.view.accountdetails.AccountDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AccountDetailsFragment; its Builder binds the fragment instance.
 */
public interface AccountDetailsFragmentSubcomponent extends AndroidInjector<AccountDetailsFragment>{

    abstract class Builder extends AndroidInjector.Builder<AccountDetailsFragment> {}
}
