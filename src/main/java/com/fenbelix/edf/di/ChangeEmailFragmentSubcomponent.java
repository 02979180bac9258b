package com.fenbelix.edf.di;

import com.fenbelix.edf.view.changeemail.ChangeEmailFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ChangeEmailFragment; the Builder binds the fragment.
 */
public interface ChangeEmailFragmentSubcomponent extends AndroidInjector<ChangeEmailFragment> {

    abstract class Builder extends AndroidInjector.Builder<ChangeEmailFragment> {}
}
