package com.fenbelix.edf.di;

import com.fenbelix.edf.view.registration.alreadyregistered.AlreadyRegisteredFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for AlreadyRegisteredFragment; the Builder binds the fragment.
 */
public interface AlreadyRegisteredFragmentSubcomponent extends AndroidInjector<AlreadyRegisteredFragment> {

    abstract class Builder extends AndroidInjector.Builder<AlreadyRegisteredFragment> {
    }
}
