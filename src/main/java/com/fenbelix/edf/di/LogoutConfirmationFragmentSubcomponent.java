/*
 * Declares the Dagger-Android subcomponent, with its builder, that injects members into a
 * LogoutConfirmationFragment.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.logout.LogoutConfirmationFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LogoutConfirmationFragmentSubcomponent extends AndroidInjector<LogoutConfirmationFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LogoutConfirmationFragment>{}
}
