package com.fenbelix.edf.di;

import com.fenbelix.edf.view.logout.LogoutConfirmationFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects dependencies into a LogoutConfirmationFragment instance.
 */
public interface LogoutConfirmationFragmentSubcomponent extends AndroidInjector<LogoutConfirmationFragment> {
    /**
     * Builder through which the injector for LogoutConfirmationFragment is created.
     */
    abstract class Builder extends AndroidInjector.Builder<LogoutConfirmationFragment>{}
}
