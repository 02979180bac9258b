package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changeemail.ChangeEmailSuccessFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangeEmailSuccessFragment; the Builder binds the fragment.
 */
public interface ChangeEmailSuccessFragmentSubcomponent extends AndroidInjector<ChangeEmailSuccessFragment> {

    abstract class Builder extends AndroidInjector.Builder<ChangeEmailSuccessFragment> {}
}
