package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.unsupported.UnsupportedUserFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger-Android injector scoped to one UnsupportedUserFragment instance.
 */
public interface UnsupportedUserFragmentSubcomponent extends AndroidInjector<UnsupportedUserFragment> {

    abstract class Builder extends AndroidInjector.Builder<UnsupportedUserFragment> {}
}
