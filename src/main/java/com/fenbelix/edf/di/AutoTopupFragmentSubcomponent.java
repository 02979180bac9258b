/*
 * Dagger subcomponent that injects an AutoTopupFragment's members; its nested
 * AndroidInjector.Builder binds the fragment instance and builds the injector.
 */
package com.fenbelix.edf.di;

import com.fenbelix.edf.view.payg.paygpage.autotopup.AutoTopupFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface AutoTopupFragmentSubcomponent extends AndroidInjector<AutoTopupFragment> {

    @Subcomponent.Builder

    abstract class Builder extends AndroidInjector.Builder<AutoTopupFragment> {
    }
}
