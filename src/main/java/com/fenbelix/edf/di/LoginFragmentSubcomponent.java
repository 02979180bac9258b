package com.fenbelix.edf.di;

import com.fenbelix.edf.view.login.LoginFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for LoginFragment, created through the nested Builder.
 */
public interface LoginFragmentSubcomponent extends AndroidInjector<LoginFragment> {
    abstract class Builder extends AndroidInjector.Builder<LoginFragment> {
    }
}
